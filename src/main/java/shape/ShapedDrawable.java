/*
 * Draws a themed rounded rectangle in up to three passes over one shared Paint and RectF: fill,
 * elevation overlay, then stroke. setTintList and drawable-state changes both go through
 * onStateChange, which caches the resolved fill and stroke colours that draw uses. initOverlay
 * must run for the overlay to show; otherwise overlayColor stays 0 and that pass is skipped.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The model's rounded rectangle filled with the tint and stroked with the state's stroke, both
 * resolved for the drawable state. With an overlay, elevation lays the theme's foreground colour
 * over the fill, 1% per dp up to 24%.
 */
public final class ShapedDrawable extends Drawable implements ShapeableLayer {
    public final ShapeDrawableState drawableState = new ShapeDrawableState();
    public ShapeModel model;
    public ColorStateList tint;
    /**
     * Resolved colours, 0 until onStateChange first runs; draw reads these, not the colour lists.
     */
    public int fillColor, strokeColor, overlayColor;
    /**
     * elevation is in pixels and dividing by density turns it into dp. density stays 1 until
     * initOverlay runs.
     */
    public float elevation, density = 1;
    private int alpha = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShapedDrawable(ShapeModel model) {
        this.model = model;
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
        model = shapeAppearanceModel;
        invalidateSelf();
    }

    public void initOverlay(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorForeground});
        overlayColor = a.getColor(0, Color.TRANSPARENT);
        a.recycle();
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        // Resolves the new tint against the current state at once, since the state may not change
        // again.
        onStateChange(getState());
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // Always true, so views pass their state changes to onStateChange.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        int fill = colorFor(tint, state);
        int stroke = colorFor(drawableState.strokeColor, state);
        // Returning true tells setState that the drawable changed.
        boolean changed = fill != fillColor || stroke != strokeColor;
        fillColor = fill;
        strokeColor = stroke;
        if (changed) invalidateSelf();
        return changed;
    }

    private static int colorFor(ColorStateList list, int[] state) {
        return list == null ? Color.TRANSPARENT : list.getColorForState(state, list.getDefaultColor());
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // bounds: bounds 100×40 with width 4 give rect (2, 2, 98, 38).
        float half = drawableState.strokeWidth / 2f;
        rect.set(getBounds());
        rect.inset(half, half);
        // paint is reused, and a previous stroke pass leaves it in STROKE style.
        paint.setStyle(Paint.Style.FILL);
        drawShape(canvas, fillColor, 1);
        // The overlay share is dp/100, capped at 0.24. For example, elevation 8 px at density 2 is
        // 4 dp, so an opaque foreground at full drawable alpha gets alpha 255 × 0.04 = 10.
        drawShape(canvas, overlayColor, Math.min(elevation / density, 24) / 100);
        if (half > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(drawableState.strokeWidth);
            drawShape(canvas, strokeColor, 1);
        }
    }

    private void drawShape(Canvas canvas, int color, float share) {
        // Combines the colour's own alpha, the pass share and the drawable alpha. Colour alpha
        // 128, share 1 and setAlpha(128) give 128 × 128 / 255 = 64 after truncation; a result of 0
        // skips the draw.
        int a = (int) (Color.alpha(color) * share * alpha / 255);
        if (a == 0) return;
        paint.setColor(color);
        // setColor resets the paint's alpha, so setAlpha must follow it.
        paint.setAlpha(a);
        canvas.drawRoundRect(rect, model.cornerSize, model.cornerSize, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter sits on the shared paint, so it affects all three passes.
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
