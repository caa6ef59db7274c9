/*
 * Accessibility service that rewrites the text of editable fields. onServiceConnected copies the
 * stored settings into param and the custom map into converter, then registers a preference
 * listener that is given this service. onAccessibilityEvent checks each text change against
 * param's prefix, suffix and singleToken and, on a match, replaces the field's text with the
 * converter's output through ACTION_SET_TEXT. param and converter are read on every event and
 * reflect preferences only after loadSettings and loadCustomMap have run.
 */
package com.ph.nabla_typemath;

import android.accessibilityservice.AccessibilityService;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.cylenia.CustomCommandGSONHandler;
import app.cylenia.CyleNiaConverter;
import app.cylenia.Parameters;
import app.cylenia.PreferenceChangeListener;

/**
 * Converts the expression typed between the markers in any editable text field.
 */
public class MathTypeService extends AccessibilityService {
    /**
     * Built in mode 0 for conversion; SymbolsActivity and LatexSymbols build mode 1 for their
     * tables.
     */
    public final CyleNiaConverter converter = new CyleNiaConverter(0);
    /**
     * Read on every event. It holds Parameters defaults until loadSettings runs.
     */
    public final Parameters param = new Parameters();
    public final CustomCommandGSONHandler gsonHandler = new CustomCommandGSONHandler();
    // Preferences hold their listeners weakly: this reference keeps it alive.
    public PreferenceChangeListener preferenceListener;

    @Override
    protected void onServiceConnected() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loadSettings(preferences);
        loadCustomMap(preferences);
        preferenceListener = new PreferenceChangeListener(this, 0);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * The preference keys differ from the field names (initString to prefix, quickMode to
     * singleToken, useDiacritics to applyStyles, and so on). SettingActivity reads the same keys,
     * so renaming either side breaks the link. A fresh Parameters supplies each default, so a key
     * that was never saved keeps the built-in value.
     */
    public void loadSettings(SharedPreferences preferences) {
        Parameters defaults = new Parameters();
        param.prefix = preferences.getString("initString", defaults.prefix);
        param.suffix = preferences.getString("endString", defaults.suffix);
        param.spaceSeparated = preferences.getBoolean("keepSpace", defaults.spaceSeparated);
        param.applyStyles = preferences.getBoolean("useDiacritics", defaults.applyStyles);
        param.singleToken = preferences.getBoolean("quickMode", defaults.singleToken);
        param.latexSyntax = preferences.getBoolean("latexMode", defaults.latexSyntax);
        param.applyExtraSymbols = preferences.getBoolean("useAdditionalSymbols", defaults.applyExtraSymbols);
    }

    public void loadCustomMap(SharedPreferences preferences) {
        // This is null when no custom commands were ever saved, and then any earlier override is
        // cleared.
        String customMap = preferences.getString("customMap", null);
        // In a default-mode converter superscripts is the token-override map.
        converter.superscripts = customMap == null ? null : gsonHandler.gSONStrToLinkedMap(customMap);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only text edits matter; every other event type is ignored.
        if (event.getEventType() != AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
            return;
        }
        AccessibilityNodeInfo source = event.getSource();
        // getSource can return null, and only an editable node with text can be converted and take
        // ACTION_SET_TEXT.
        if (source == null || !source.isEditable() || source.getText() == null) {
            return;
        }
        String text = source.getText().toString();
        // matchesCommand is a static check on the whole text; conversion runs only when it passes.
        if (CyleNiaConverter.matchesCommand(text, param.prefix, param.suffix, param.singleToken)) {
            String converted = converter.convertDelimited(text, param);
            // Setting text raises another text-changed event. Skipping output equal to the input
            // keeps a no-op conversion from setting the same text again.
            if (!converted.equals(text)) {
                Bundle arguments = new Bundle();
                arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, converted);
                source.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
            }
        }
    }

    @Override
    public void onInterrupt() {
    }
}
