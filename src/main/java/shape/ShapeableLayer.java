/*
 * Lets a layer take a new ShapeModel; ShapedDrawable implements it and redraws.
 */
package shape;

public interface ShapeableLayer {
    void setShapeAppearanceModel(ShapeModel shapeAppearanceModel);
}
