/*
 * Settings screen that shows stored values and writes changes back. Each control is set from
 * preferences, using the same keys and Parameters defaults as MathTypeService.loadSettings, before
 * its listener is attached. Every listener shares one SharedPreferences.Editor. The view fields
 * are public, and the listeners that need them are handed this activity.
 */
package com.ph.nabla_typemath;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.cylenia.CheckedChangeListener;
import app.cylenia.CopyOrSaveClickListener;
import app.cylenia.Parameters;
import app.cylenia.SettingCheckedListener;
import app.cylenia.SettingsNavClickListener;
import app.cylenia.ThemeSelectedListener;

public class SettingActivity extends Activity {
    public EditText initStringEdit;
    public EditText endStringEdit;
    public SwitchCompat quickModeSwitch;
    public SwitchCompat latexModeSwitch;
    public LinearLayout otherSettingLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is shared by every listener below; a change is stored only when some listener
        // calls apply or commit on it.
        SharedPreferences.Editor editor = preferences.edit();
        // A new Parameters supplies the defaults, as in MathTypeService.loadSettings, so an
        // unsaved key shows the value the service uses.
        Parameters defaults = new Parameters();

        initStringEdit = findViewById(R.id.setting_init_string);
        endStringEdit = findViewById(R.id.setting_end_string);
        initStringEdit.setText(preferences.getString("initString", defaults.prefix));
        endStringEdit.setText(preferences.getString("endString", defaults.suffix));
        // Prefix and suffix are not saved while typing; this button's listener gets the editor and
        // this activity with selector 1.
        findViewById(R.id.setting_save).setOnClickListener(new CopyOrSaveClickListener(editor, this,
                Toast.makeText(this, R.string.setting_saved, Toast.LENGTH_SHORT), 1));

        quickModeSwitch = findViewById(R.id.setting_quick_mode);
        latexModeSwitch = findViewById(R.id.setting_latex_mode);
        otherSettingLinear = findViewById(R.id.setting_other);
        quickModeSwitch.setChecked(preferences.getBoolean("quickMode", defaults.singleToken));
        boolean latexMode = preferences.getBoolean("latexMode", defaults.latexSyntax);
        latexModeSwitch.setChecked(latexMode);
        // LaTeX mode hides the other settings. The switches are set before their listeners are
        // attached, so loading the stored values writes nothing back.
        otherSettingLinear.setVisibility(latexMode ? View.GONE : View.VISIBLE);
        // Selector 0 is quick mode and selector 1 is LaTeX mode; each listener also gets this
        // activity.
        quickModeSwitch.setOnCheckedChangeListener(new SettingCheckedListener(editor, this, 0));
        latexModeSwitch.setOnCheckedChangeListener(new SettingCheckedListener(editor, this, 1));

        // Parallel arrays: switches[i], keys[i] and values[i] describe one toggle, and i is the
        // CheckedChangeListener selector, so reorder all three together.
        int[] switches = {R.id.setting_additional_symbols, R.id.setting_keep_space, R.id.setting_use_diacritics};
        String[] keys = {"useAdditionalSymbols", "keepSpace", "useDiacritics"};
        boolean[] values = {defaults.applyExtraSymbols, defaults.spaceSeparated, defaults.applyStyles};
        for (int i = 0; i < switches.length; i++) {
            SwitchCompat toggle = findViewById(switches[i]);
            // The switch is checked before its listener is set, so loading the stored value does
            // not write it back.
            toggle.setChecked(preferences.getBoolean(keys[i], values[i]));
            toggle.setOnCheckedChangeListener(new CheckedChangeListener(i, editor));
        }

        Spinner themeSpinner = findViewById(R.id.setting_theme);
        ArrayAdapter<CharSequence> themes = ArrayAdapter.createFromResource(this, R.array.themes,
                android.R.layout.simple_spinner_item);
        themes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        themeSpinner.setAdapter(themes);
        // intTheme is a position both in R.array.themes and in MainActivity.THEMES, so the two
        // must list themes in the same order.
        themeSpinner.setSelection(preferences.getInt("intTheme", 0));
        // The chosen position is saved through the editor; applyTheme reads it when a screen is
        // next created.
        themeSpinner.setOnItemSelectedListener(new ThemeSelectedListener(editor,
                Toast.makeText(this, R.string.setting_theme_saved, Toast.LENGTH_SHORT)));

        // Selector 0 belongs to the custom commands button and selector 1 to the import/export
        // button.
        findViewById(R.id.setting_custom_commands).setOnClickListener(new SettingsNavClickListener(this, 0));
        findViewById(R.id.setting_import_export).setOnClickListener(new SettingsNavClickListener(this, 1));
    }
}
