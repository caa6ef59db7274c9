// Stands in for Material's Chip: a CheckBox that forwards its checked changes to the app's listener.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.cylenia.CheckedChangeListener;

/**
 * Extends the framework CheckBox here, unlike Material's Chip, which extends AppCompatCheckBox.
 */
public class Chip extends CheckBox {
    public OnCheckedChangeListener i;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new CheckedChangeListener(3, this));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        i = listener;
    }
}
