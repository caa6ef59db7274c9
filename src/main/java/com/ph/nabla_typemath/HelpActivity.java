/*
 * Shows three buttons, each given a HelpClickListener with its URL string and its position, 0 to
 * 2.
 */
package com.ph.nabla_typemath;

import android.app.Activity;
import android.os.Bundle;

import app.cylenia.HelpClickListener;

public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // buttons and urls are parallel arrays: index i pairs a button with its URL, and i is
        // passed as the listener's selector.
        int[] buttons = {R.id.help_project, R.id.help_rate, R.id.help_donate};
        int[] urls = {R.string.url_project, R.string.url_rate, R.string.url_donate};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new HelpClickListener(getString(urls[i]), this, i));
        }
    }
}
