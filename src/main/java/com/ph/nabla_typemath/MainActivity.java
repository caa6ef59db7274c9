/*
 * Main menu and shared theme entry point. Every screen calls applyTheme first, which maps the
 * stored intTheme to a style. onCreate wires four menu buttons to MenuClickListener by position,
 * and openServiceSetup shows the dialog whose positive button goes through
 * AccessibilityClickListener.
 */
package com.ph.nabla_typemath;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.cylenia.AccessibilityClickListener;
import app.cylenia.DismissDialogListener;
import app.cylenia.MenuClickListener;
import dialog.AppAlertDialog;

public class MainActivity extends Activity {
    // In the order of R.array.themes: the stored intTheme is a position in both.
    public static final int[] THEMES = {R.style.AppTheme, R.style.AppTheme_Dark};

    /**
     * Every screen calls this when it starts, before its views are made.
     */
    public static void applyTheme(Activity activity) {
        // intTheme defaults to 0, THEMES[0]. The stored value must be 0 or 1; anything else throws
        // ArrayIndexOutOfBoundsException here.
        activity.setTheme(THEMES[PreferenceManager.getDefaultSharedPreferences(activity).getInt("intTheme", 0)]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate and setContentView, so that the inflated views
        // use the chosen style.
        applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Position i in this array is the selector MenuClickListener receives: 0 setup, 1
        // settings, 2 help, 3 symbols.
        int[] buttons = {R.id.main_setup, R.id.main_settings, R.id.main_help, R.id.main_symbols};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MenuClickListener(this, i));
        }
    }

    /**
     * context goes to the setup listener; the dialog itself is built on this activity.
     */
    public final void openServiceSetup(Context context) {
        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setTitle(R.string.setup_title);
        dialog.setMessage(getString(R.string.setup_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.setup_open),
                new AccessibilityClickListener(context, this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DismissDialogListener(0));
        dialog.show();
    }
}
