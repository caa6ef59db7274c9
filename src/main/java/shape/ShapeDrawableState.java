/*
 * Holds the stroke settings read by ShapedDrawable; a strokeWidth of 0 draws no stroke.
 */
package shape;

import android.content.res.ColorStateList;

/** The stroke of a {@link ShapedDrawable}; its colour is resolved in onStateChange. */
public final class ShapeDrawableState {
    public int strokeWidth;
    public ColorStateList strokeColor;
}
