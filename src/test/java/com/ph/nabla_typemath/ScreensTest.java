/*
 * Starts the app's screens under Robolectric and checks what they launch, store and show:
 * MainActivity's setup dialog and navigation, SettingActivity's preference controls and theme
 * picker, HelpActivity's link buttons and SymbolsActivity's expandable cards. The helpers share
 * one pattern: click a view, idle the main looper so that posted work runs, then read the next
 * started intent, which Robolectric hands out only once. Preferences are read from the default
 * SharedPreferences that the screens write, and one test seeds them before a screen starts to
 * check that its controls load from storage.
 */
package com.ph.nabla_typemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.cylenia.CyleNiaConverter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The flattened package/class name of the accessibility service, which the settings intent
     * must carry.
     */
    private static final String SERVICE = "com.ph.nabla_typemath/com.ph.nabla_typemath.MathTypeService";

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup drives the activity through create, start and resume to a visible state.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int accent(Activity activity) {
        TypedValue value = new TypedValue();
        // Passing true for resolveRefs follows a reference to its final color, and the assert
        // fails if the theme lacks the attribute.
        assertTrue(activity.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true));
        return value.data;
    }

    @Test
    public void setupDialogOpensAccessibilitySettingsAtTheService() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_setup).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must only dismiss the dialog and leave no started activity behind.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.main_setup).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens accessibility settings and passes the service name both as a
        // direct extra and inside the fragment-args bundle.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", intent.getAction());
        assertEquals(SERVICE, intent.getStringExtra(":settings:fragment_args_key"));
        Bundle args = intent.getBundleExtra(":settings:show_fragment_args");
        assertEquals(SERVICE, args.getString(":settings:fragment_args_key"));
    }

    @Test
    public void navigationButtonsStartTheirScreens() {
        MainActivity main = start(MainActivity.class);
        // Each button's intent names its target activity, and the two buttons on the settings
        // screen are checked the same way.
        assertEquals(SettingActivity.class.getName(), click(main, R.id.main_settings).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), click(main, R.id.main_help).getComponent().getClassName());
        assertEquals(SymbolsActivity.class.getName(), click(main, R.id.main_symbols).getComponent().getClassName());
        SettingActivity settings = start(SettingActivity.class);
        assertEquals(CustomCommand.class.getName(),
                click(settings, R.id.setting_custom_commands).getComponent().getClassName());
        assertEquals(CustomCommandPort.class.getName(),
                click(settings, R.id.setting_import_export).getComponent().getClassName());
    }

    @Test
    public void saveStoresTheMarkers() {
        SettingActivity settings = start(SettingActivity.class);
        ((EditText) settings.findViewById(R.id.setting_init_string)).setText("$");
        ((EditText) settings.findViewById(R.id.setting_end_string)).setText("$$");
        // Saving stores both marker fields as typed and confirms with a toast.
        settings.findViewById(R.id.setting_save).performClick();
        assertEquals("$", prefs().getString("initString", null));
        assertEquals("$$", prefs().getString("endString", null));
        assertEquals(settings.getString(R.string.setting_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickAndLatexModesExcludeEachOther() {
        SettingActivity settings = start(SettingActivity.class);
        Switch quick = settings.findViewById(R.id.setting_quick_mode);
        Switch latex = settings.findViewById(R.id.setting_latex_mode);
        View other = settings.findViewById(R.id.setting_other);
        // Turning one mode on must switch the other off in both the view and storage, and the
        // other-settings group is hidden only in latex mode. Each read uses the opposite of the
        // expected value as its default, so the asserts fail when a key is simply absent rather
        // than written false.
        quick.performClick();
        assertTrue(prefs().getBoolean("quickMode", false));

        latex.performClick();
        assertTrue(latex.isChecked());
        assertFalse(quick.isChecked());
        assertTrue(prefs().getBoolean("latexMode", false));
        assertFalse(prefs().getBoolean("quickMode", true));
        assertEquals(View.GONE, other.getVisibility());

        quick.performClick();
        assertTrue(quick.isChecked());
        assertFalse(latex.isChecked());
        assertTrue(prefs().getBoolean("quickMode", false));
        assertFalse(prefs().getBoolean("latexMode", true));
        assertEquals(View.VISIBLE, other.getVisibility());
    }

    @Test
    public void switchStoresItsKey() {
        SettingActivity settings = start(SettingActivity.class);
        Switch keepSpace = settings.findViewById(R.id.setting_keep_space);
        // keepSpace is on when nothing is stored, and the default of true in the read below passes
        // only if false was written.
        assertTrue(keepSpace.isChecked());
        keepSpace.performClick();
        assertFalse(prefs().getBoolean("keepSpace", true));
    }

    @Test
    public void pickedThemeIsStoredAndAppliedWhenAScreenStarts() {
        MainActivity main = start(MainActivity.class);
        // The accent of the default theme 0.
        assertEquals(Color.parseColor("#00695C"), accent(main));
        Intent toSettings = click(main, R.id.main_settings);
        // Built from the intent that MainActivity sent, as the system would start it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        ((Spinner) settings.findViewById(R.id.setting_theme)).setSelection(1);
        // Spinner selection callbacks are posted to the main looper, so it is idled before the
        // stored value and the toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs().getInt("intTheme", 0));
        assertEquals(settings.getString(R.string.setting_theme_saved), ShadowToast.getTextOfLatestToast());

        // HelpActivity, started after the change from the same MainActivity, must pick up theme
        // 1's accent, so the theme is applied when each screen starts.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, click(main, R.id.main_help)).setup().get();
        assertEquals(Color.parseColor("#80CBC4"), accent(help));
    }

    @Test
    public void controlsStartFromStoredValues() {
        // Every key is stored before the screen starts; with latex mode on, the other-settings
        // group stays hidden even though quick mode is also stored as on.
        prefs().edit().putString("initString", "[").putString("endString", "]").putBoolean("quickMode", true)
                .putBoolean("latexMode", true).putBoolean("keepSpace", false).putBoolean("useDiacritics", true)
                .putBoolean("useAdditionalSymbols", false).putInt("intTheme", 1).commit();
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("[", settings.initStringEdit.getText().toString());
        assertEquals("]", settings.endStringEdit.getText().toString());
        assertTrue(settings.quickModeSwitch.isChecked());
        assertTrue(settings.latexModeSwitch.isChecked());
        assertEquals(View.GONE, settings.otherSettingLinear.getVisibility());
        assertFalse(((Switch) settings.findViewById(R.id.setting_keep_space)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.setting_use_diacritics)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.setting_additional_symbols)).isChecked());
        assertEquals(1, ((Spinner) settings.findViewById(R.id.setting_theme)).getSelectedItemPosition());
    }

    @Test
    public void helpButtonsSendTheirAddresses() {
        HelpActivity help = start(HelpActivity.class);
        int[] buttons = {R.id.help_project, R.id.help_rate, R.id.help_donate};
        int[] urls = {R.string.url_project, R.string.url_rate, R.string.url_donate};
        // Each button must send ACTION_VIEW carrying its own string resource as the data.
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(help, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(help.getString(urls[i]), intent.getDataString());
        }
        assertEquals("market://details?id=com.ph.nabla_typemath", help.getString(R.string.url_rate));
    }

    @Test
    public void symbolCardFillsItsTableOnceAndToggles() {
        SymbolsActivity symbols = start(SymbolsActivity.class);
        LinearLayout list = symbols.findViewById(R.id.symbols_list);
        assertEquals(9, list.getChildCount());
        View card = list.getChildAt(0);
        TableLayout table = card.findViewById(R.id.symbol_card_table);
        View content = card.findViewById(R.id.symbol_card_content);
        ImageButton icon = card.findViewById(R.id.symbol_card_expand);
        // The first card's rows are expected to match this map from CyleNiaConverter(1): one row
        // for each entry, in the map's iteration order.
        Map<?, ?> greek = (Map<?, ?>) new CyleNiaConverter(1).tables;
        // The table stays empty and the content stays hidden until the card is first clicked.
        assertEquals(0, table.getChildCount());
        assertEquals(View.GONE, content.getVisibility());

        card.performClick();
        assertEquals(greek.size(), table.getChildCount());
        Object firstKey = greek.keySet().iterator().next();
        TextView firstCell = (TextView) ((TableRow) table.getChildAt(0)).getChildAt(0);
        assertEquals(firstKey, firstCell.getText().toString());
        assertEquals(View.VISIBLE, content.getVisibility());
        // Expanded cards show the expand-less icon and collapsed ones show expand-more.
        assertEquals(R.drawable.ic_baseline_expand_less_24, shadowOf(icon.getDrawable()).getCreatedFromResId());

        card.performClick();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(R.drawable.ic_baseline_expand_more_24, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Reopening must not add rows again: the count stays at the map's size, so the table is
        // filled only once.
        card.performClick();
        assertEquals(greek.size(), table.getChildCount());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
