/*
 * Stores the quick-mode and LaTeX-mode switch states and keeps the two modes from both being on.
 * Action 0 handles quick mode, and any other value handles LaTeX mode. Turning one on unchecks the
 * other switch on SettingActivity, which fires that switch's change listener if one is set. The
 * LaTeX branch also hides or shows the activity's block of other settings.
 */
package app.cylenia;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.ph.nabla_typemath.SettingActivity;

import p2.Intrinsics;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final SettingActivity activity;
    public final int action;

    public SettingCheckedListener(SharedPreferences.Editor editor, SettingActivity settingActivity, int action) {
        this.action = action;
        this.editor = editor;
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stays VISIBLE unless the LaTeX branch runs with the switch on.
        int visibility = View.VISIBLE;
        SharedPreferences.Editor editor = this.editor;
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.p(settingActivity, "this$0");
                Intrinsics.p(compoundButton, "<anonymous parameter 0>");
                editor.putBoolean("quickMode", isChecked);
                // The preference is written before the other switch is touched. A failure further
                // down leaves it saved anyway.
                editor.apply();
                // Quick mode and LaTeX mode exclude each other
                if (isChecked) {
                    SwitchCompat switchCompat = settingActivity.latexModeSwitch;
                    if (switchCompat != null) {
                        switchCompat.setChecked(false);
                        return;
                    } else {
                        // A null switch field never returns quietly. This path always ends in an
                        // exception, at the latest from throw null, which raises
                        // NullPointerException.
                        Intrinsics.C0("latexModeSwitch");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                Intrinsics.p(settingActivity, "this$0");
                Intrinsics.p(compoundButton, "<anonymous parameter 0>");
                editor.putBoolean("latexMode", isChecked);
                editor.apply();
                // Only turning LaTeX mode on clears quick mode. Turning it off leaves quick mode
                // as it is.
                if (isChecked) {
                    SwitchCompat switchCompat2 = settingActivity.quickModeSwitch;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(false);
                    } else {
                        Intrinsics.C0("quickModeSwitch");
                        throw null;
                    }
                }
                // The extra settings block is GONE while LaTeX mode is on and VISIBLE when it is
                // off.
                View view = settingActivity.otherSettingLinear;
                if (view != null) {
                    if (isChecked) {
                        visibility = View.GONE;
                    }
                    view.setVisibility(visibility);
                    return;
                }
                // By the time this throws, latexMode is already saved and quick mode may already
                // be unchecked.
                Intrinsics.C0("otherSettingLinear");
                throw null;
        }
    }
}
