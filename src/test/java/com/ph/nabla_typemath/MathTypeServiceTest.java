/*
 * Drives MathTypeService end to end: each test stores preferences, connects a fresh service, then
 * types text through AppLauncher.type into a new EditText and checks what the field ends up
 * holding. Expressions sit between the start and end markers, which are a full stop when nothing
 * is stored. The last test shows that stored changes apply to a service that is already connected.
 */
package com.ph.nabla_typemath;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MathTypeServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private MathTypeService service;

    private void connect() {
        // setupService runs only onCreate, so the accessibility connection callback that the
        // system would send is invoked by hand.
        service = Robolectric.setupService(MathTypeService.class);
        service.onServiceConnected();
    }

    private String type(String text) {
        // A fresh field for each call keeps earlier typing out of the result.
        EditText field = new EditText(context);
        AppLauncher.type(service, field, text);
        return field.getText().toString();
    }

    @Test
    public void convertsTheExpressionBetweenTheMarkers() {
        connect();
        assertEquals("x\u00B2 + \u00BD", type(".x^2 + 1/2."));
    }

    @Test
    public void plainModeFractionsAndMarkers() {
        connect();
        // no vulgar fraction: superscript numerator, fraction slash, subscript denominator
        assertEquals("\u00B3\u2044\u2087", type(".3/7."));
        // the expression starts at the last marker, so the sentence's full stop stays
        assertEquals("Hi. x\u00B2", type("Hi. .x^2."));
        // the word "frac" is dropped and the next word read as a fraction
        assertEquals("\u00BE", type(".frac 3/4."));
        // "frac" with no word after it is dropped, as at the end of ".x frac."
        assertEquals("Hi ", type("Hi .frac."));
        // not closed by the end marker: left alone
        assertEquals(".x^2", type(".x^2"));
        // ending in the marker with nothing after it: an ellipsis stays
        assertEquals("Wait...", type("Wait..."));
    }

    @Test
    public void quickModeConvertsWithoutEndMarker() {
        // commit writes synchronously, so the value is stored before the service connects.
        prefs.edit().putBoolean("quickMode", true).commit();
        connect();
        assertEquals("\u03B1", type(".alpha"));
        // A trailing marker with nothing after it leaves the sentence untouched, even in quick
        // mode.
        assertEquals("Hi.", type("Hi."));
    }

    @Test
    public void latexModeWithDiacritics() {
        prefs.edit().putBoolean("latexMode", true).putBoolean("useDiacritics", true).commit();
        connect();
        assertEquals("\u03B1\u00B2 + \u00BD", type(".\\alpha^{2} + \\frac{1}{2}."));
        assertEquals("a\u0302", type(".\\hat{a}."));
        // a script char with nothing after it stays as typed
        assertEquals("x^\u00B2", type(".x^^2."));
    }

    @Test
    public void storedCustomCommandWinsOverBuiltInTables() {
        prefs.edit().putString("customMap", "{\"hi\":\"\uD83D\uDC4B\",\"alpha\":\"A\"}").commit();
        connect();
        assertEquals("\uD83D\uDC4B", type(".hi."));
        // The stored "alpha" entry overrides the built-in table, while "beta", which is not in the
        // map, still comes from it.
        assertEquals("A \u03B2", type(".alpha beta."));
    }

    @Test
    public void withoutKeepSpaceConvertedWordsJoin() {
        prefs.edit().putBoolean("keepSpace", false).commit();
        connect();
        // Only the space between the two converted words goes; the spaces around the plus sign
        // stay.
        assertEquals("\u03B1\u03B2 + x\u00B2", type(".alpha beta + x^2."));
    }

    @Test
    public void changedPreferencesTakeEffectWithoutReconnecting() {
        connect();
        prefs.edit().putString("initString", "[").putString("endString", "]").commit();
        // With brackets as the markers, the dot in a.b no longer starts an expression, and an
        // expression marked with dots is left alone.
        assertEquals("a.b x\u00B2", type("a.b [x^2]"));
        assertEquals(".x^2.", type(".x^2."));
        prefs.edit().putString("customMap", "{\"hi\":\"\uD83D\uDC4B\"}").commit();
        assertEquals("\uD83D\uDC4B", type("[hi]"));
    }
}
