/*
 * Saves the chosen spinner position as the intTheme preference and shows the given toast. The
 * first selection callback each instance receives is ignored.
 */
package app.cylenia;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import p2.Intrinsics;

public final class ThemeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences.Editor editor;
    public final Toast toast;
    /**
     * Starts false and turns true on the first callback, so each instance skips exactly one
     * selection.
     */
    public boolean firstSelectionHandled;

    public ThemeSelectedListener(SharedPreferences.Editor editor, Toast toast) {
        this.editor = editor;
        this.toast = toast;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Intrinsics.p(adapterView, "parent");
        // The first callback is skipped; only later selections are stored
        if (!this.firstSelectionHandled) {
            this.firstSelectionHandled = true;
            return;
        }
        SharedPreferences.Editor editor = this.editor;
        // The raw position is stored, so the order of the spinner's items defines the theme
        // numbers.
        editor.putInt("intTheme", position);
        editor.apply();
        // The same Toast instance is shown again on every stored selection.
        this.toast.show();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
