/*
 * Routes taps on the main screen's menu views by the action code fixed at construction. Code 0
 * runs the activity's service setup, 1 opens settings, 2 opens help, and any other code opens the
 * symbols list. Each screen is launched with an explicit intent from the held MainActivity.
 */
package app.cylenia;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ph.nabla_typemath.HelpActivity;
import com.ph.nabla_typemath.MainActivity;
import com.ph.nabla_typemath.SettingActivity;
import com.ph.nabla_typemath.SymbolsActivity;

import p2.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.p(mainActivity, "this$0");
                // openServiceSetup receives the application context, not the activity itself.
                Context applicationContext = mainActivity.getApplicationContext();
                Intrinsics.o(applicationContext, "getApplicationContext(...)");
                mainActivity.openServiceSetup(applicationContext);

                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                Intrinsics.p(mainActivity2, "this$0");
                mainActivity2.startActivity(new Intent(mainActivity2, SettingActivity.class));

                return;
            case 2:
                MainActivity mainActivity3 = (MainActivity) this.activity;
                Intrinsics.p(mainActivity3, "this$0");
                mainActivity3.startActivity(new Intent(mainActivity3, HelpActivity.class));
                return;
            // Every code other than 0, 1 or 2, negatives included, falls through to the symbols
            // screen.
            default:
                MainActivity mainActivity4 = (MainActivity) this.activity;
                Intrinsics.p(mainActivity4, "this$0");
                mainActivity4.startActivity(new Intent(mainActivity4, SymbolsActivity.class));
                return;
        }
    }
}
