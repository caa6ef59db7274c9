/*
 * Builds and updates a Material button's background. updateBackground assembles a RippleDrawable
 * whose content is an InsetDrawable around two stacked ShapedDrawables: a transparent one stroked
 * with the surface colour when elevated, and a tinted one carrying the stroke colour. A white
 * ShapedDrawable serves as the ripple mask, and all layers are cut to the current shape model. The
 * getters retrieve these layers by index, and the update methods change shape, stroke or insets in
 * place. Before updateBackground runs, rippleDrawable is null, the getters return null, and shape
 * or colour updates change no drawable.
 */
package ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.ph.nabla_typemath.R;

import compat.ViewPaddingHelper;
import ripple.RippleColors;
import shape.ShapeDrawableState;
import shape.ShapeModel;
import shape.ShapeableLayer;
import shape.ShapedDrawable;
import theme.ThemeColors;
import tint.DrawableTint;

public final class MaterialButtonHelper {
    public final MaterialButton button;

    /**
     * The insets are fixed into the InsetDrawable when it is built, so new values reach the
     * drawing only after updateBackground runs again.
     */
    public int insetLeft, insetRight, insetTop, insetBottom;
    public ShapeModel shapeAppearanceModel;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public boolean checkable;
    public RippleDrawable rippleDrawable;
    public int elevation;
    /**
     * Chooses the stroke of the transparent lower shape: the theme's colorSurface when true,
     * transparent when false.
     */
    public boolean elevated = false;
    public boolean initialized = false;
    public boolean pressed = false;
    public boolean visible = true;
    public ShapedDrawable rippleMask;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * With the layers built here, the ripple has two layers: content at 0 and the mask at 1. This
     * therefore returns rippleMask. A third layer, if present, is preferred.
     */
    public final ShapeableLayer getRippleLayer() {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
                ? (ShapeableLayer)
                (rippleDrawable.getNumberOfLayers() > 2
                        ? rippleDrawable.getDrawable(2)
                        : rippleDrawable.getDrawable(1))
                : null;
    }

    /**
     * Layer 0 of the ripple is the InsetDrawable. Inside its LayerDrawable, true picks index 0,
     * the transparent surface-stroked shape, and false picks index 1, the tinted shape.
     */
    public final ShapedDrawable getShape(boolean rippleShape) {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
                ? (ShapedDrawable)
                ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                        .getDrawable(!rippleShape ? 1 : 0)
                : null;
    }

    public final void updateShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
        // The model is stored first so that a later rebuild uses it. Each existing layer is then
        // updated in place, and the null checks cover the time before any background exists.
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getShape(false) != null) {
            getShape(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShape(true) != null) {
            getShape(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleLayer() != null) {
            getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Stores the top and bottom insets and shifts the button's padding by how much they changed.
     */
    public final void updatePadding(int top, int bottom) {
        View materialButton = button;

        int start = ViewPaddingHelper.getPaddingStart(materialButton);
        int oldTop = materialButton.getPaddingTop();
        int end = ViewPaddingHelper.getPaddingEnd(materialButton);
        int oldBottom = materialButton.getPaddingBottom();
        // The old insets are captured before the fields are overwritten, because the padding shift
        // is the difference between old and new.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!initialized) {
            // Rebuilding here places the new insets into the InsetDrawable.
            updateBackground();
        }

        // Padding moves by the change in inset, not by the inset itself. For example, top padding
        // 20, old insetTop 6 and new top 10 give 20 + 10 - 6 = 24.
        ViewPaddingHelper.setPaddingRelative(materialButton, start, oldTop + top - oldInsetTop, end, oldBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(shapeAppearanceModel);
        materialShapeDrawable.initOverlay(button.getContext());
        DrawableTint.setTintList(materialShapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableTint.setTintMode(materialShapeDrawable, backgroundTintMode);
        }
        // Apply the stroke width and colour.
        materialShapeDrawable.drawableState.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeDrawableState backgroundState = materialShapeDrawable.drawableState;
        // Stroke colour is compared by reference. Only when it differs does onStateChange
        // re-resolve the colour for the current state.
        if (backgroundState.strokeColor != strokeColor) {
            backgroundState.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        ShapedDrawable maskDrawable = new ShapedDrawable(shapeAppearanceModel);
        // The lower shape has no visible fill, so only its stroke shows.
        maskDrawable.setTint(Color.TRANSPARENT);
        int surfaceStroke = elevated ? ThemeColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        maskDrawable.drawableState.strokeWidth = strokeWidth;
        maskDrawable.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceStroke);
        ShapeDrawableState maskState = maskDrawable.drawableState;
        if (maskState.strokeColor != surfaceStrokeColor) {
            maskState.strokeColor = surfaceStrokeColor;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        this.rippleMask = new ShapedDrawable(shapeAppearanceModel);
        // Opaque white: the mask only needs full alpha to bound the ripple to the shape.
        DrawableTint.setTint(rippleMask, Color.WHITE);

        // Layer order matters: the tinted shape draws over the transparent stroked one, and
        // getShape depends on these indices.
        rippleDrawable =
                new RippleDrawable(
                        RippleColors.sanitize(rippleColor),
                        new InsetDrawable(
                                new LayerDrawable(new Drawable[]{maskDrawable, materialShapeDrawable}),
                                insetLeft,
                                insetTop,
                                insetRight,
                                insetBottom),
                        rippleMask);

        button.setInternalBackground(rippleDrawable);
        ShapedDrawable shape = getShape(false);
        if (shape != null) {
            shape.setElevation(elevation);
            // The new drawable gets the button's current drawable state, so state-dependent
            // colours apply at once instead of after the next state change.
            shape.setState(button.getDrawableState());
        }
    }

    public final void updateColors() {
        // Repeats the stroke part of updateBackground on the existing layers without rebuilding
        // them. The tinted shape gets strokeColor and the transparent one gets the surface stroke.
        // Nothing happens when no background exists, and the second shape is only touched when the
        // first one is found.
        ShapedDrawable maskDrawable = getShape(false);
        ShapedDrawable backgroundDrawable = getShape(true);
        if (maskDrawable != null) {

            maskDrawable.drawableState.strokeWidth = strokeWidth;
            maskDrawable.invalidateSelf();
            ShapeDrawableState maskState = maskDrawable.drawableState;
            if (maskState.strokeColor != strokeColor) {
                maskState.strokeColor = strokeColor;
                maskDrawable.onStateChange(maskDrawable.getState());
            }
            if (backgroundDrawable != null) {
                int surfaceStroke = elevated ? ThemeColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                backgroundDrawable.drawableState.strokeWidth = strokeWidth;
                backgroundDrawable.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceStroke);
                ShapeDrawableState backgroundState = backgroundDrawable.drawableState;
                if (backgroundState.strokeColor != surfaceStrokeColor) {
                    backgroundState.strokeColor = surfaceStrokeColor;
                    backgroundDrawable.onStateChange(backgroundDrawable.getState());
                }
            }
        }
    }
}
