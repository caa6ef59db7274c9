/*
 * Saves a switch's checked state to a boolean preference, or passes the change on to a chip's
 * listener, using the action code given at construction. Codes 0, 1 and 2 expect the target to be
 * a SharedPreferences.Editor, and every other code expects a Chip. A mismatch fails with
 * ClassCastException at the cast.
 */
package app.cylenia;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import p2.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final Object target;

    public CheckedChangeListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) this.target;
                Intrinsics.p(compoundButton, "<anonymous parameter 0>");
                editor3.putBoolean("useAdditionalSymbols", isChecked);
                // Each toggle is applied at once rather than batched. apply writes in the
                // background without blocking the caller.
                editor3.apply();
                return;
            case 1:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                Intrinsics.p(compoundButton, "<anonymous parameter 0>");
                editor.putBoolean("keepSpace", isChecked);
                editor.apply();
                return;
            case 2:
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) this.target;
                Intrinsics.p(compoundButton, "<anonymous parameter 0>");
                editor2.putBoolean("useDiacritics", isChecked);
                editor2.apply();
                return;
            // Any action other than 0, 1 or 2 comes here. When the chip holds no listener, the
            // change is dropped.
            default:
                // Forward the change to the chip's own listener
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
