/*
 * Holds the corner size that ShapedDrawable passes to drawRoundRect as both radii.
 */
package shape;

/** A rounded rectangle's shape: the radius of its corners in pixels. */
public final class ShapeModel {
    public final float cornerSize;

    public ShapeModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
