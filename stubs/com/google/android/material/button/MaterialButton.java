// Stands in for Material's MaterialButton: a Button whose background MaterialButtonHelper builds.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import shape.ShapeModel;
import theme.ThemeColors;
import ui.widget.MaterialButtonHelper;

/**
 * Extends the framework Button here, unlike Material's MaterialButton, which extends
 * AppCompatButton.
 */
public class MaterialButton extends Button {
    public final MaterialButtonHelper helper;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new MaterialButtonHelper(this, new ShapeModel(4 * getResources().getDisplayMetrics().density));
        helper.backgroundTint = ColorStateList.valueOf(ThemeColors.getColor(this, android.R.attr.colorAccent));
        helper.updateBackground();
    }

    public void setInternalBackground(Drawable background) {
        setBackground(background);
    }
}
