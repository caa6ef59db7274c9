/*
 * Lets the user copy the stored customMap JSON to the clipboard, paste clipboard text into the
 * field, and save the field back as customMap. The field starts with the stored string, or "{}"
 * when nothing is stored. SaveCustomMapClickListener checks the text on save and shows either the
 * saved toast or the invalid toast.
 */
package com.ph.nabla_typemath;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import app.cylenia.CopyOrSaveClickListener;
import app.cylenia.CustomCommandGSONHandler;
import app.cylenia.HelpClickListener;
import app.cylenia.SaveCustomMapClickListener;

public class CustomCommandPort extends Activity {
    public final CustomCommandGSONHandler gsonHandler = new CustomCommandGSONHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_command_port);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ClipboardManager clipboard = getSystemService(ClipboardManager.class);
        EditText edit = findViewById(R.id.port_map);
        edit.setText(preferences.getString("customMap", "{}"));
        findViewById(R.id.port_copy).setOnClickListener(new CopyOrSaveClickListener(edit, clipboard,
                Toast.makeText(this, R.string.port_copied, Toast.LENGTH_SHORT), 0));
        // Here HelpClickListener takes the clipboard and the field with selector 3, not the URL
        // form HelpActivity uses. Clicking it fills the field with the clipboard text.
        findViewById(R.id.port_paste).setOnClickListener(new HelpClickListener(clipboard, edit, 3));
        findViewById(R.id.port_save).setOnClickListener(new SaveCustomMapClickListener(edit, this, preferences,
                Toast.makeText(this, R.string.port_saved, Toast.LENGTH_SHORT),
                Toast.makeText(this, R.string.port_invalid, Toast.LENGTH_SHORT)));
    }
}
