/*
 * Opens one of two custom-command screens from SettingActivity, each through an explicit intent.
 * Action 0 starts CustomCommand, and any other action starts CustomCommandPort.
 */
package app.cylenia;

import android.content.Intent;
import android.view.View;

import com.ph.nabla_typemath.CustomCommand;
import com.ph.nabla_typemath.CustomCommandPort;
import com.ph.nabla_typemath.SettingActivity;

import p2.Intrinsics;

public final class SettingsNavClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingsNavClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity settingActivity = this.activity;
                Intrinsics.p(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, CustomCommand.class));
                return;
            // Every nonzero action, negatives included, opens CustomCommandPort.
            default:
                SettingActivity settingActivity2 = this.activity;
                Intrinsics.p(settingActivity2, "this$0");
                settingActivity2.startActivity(new Intent(settingActivity2, CustomCommandPort.class));
                return;
        }
    }
}
