/*
 * Robolectric tests of the custom command screens and of the service end to end. They read and
 * write the app's default SharedPreferences through prefs, drive dialogs through
 * ShadowAlertDialog, and check both the rows and the exact JSON stored under customMap.
 * Robolectric gives each test a fresh application, so preferences start empty unless a test stores
 * ABC.
 */
package com.ph.nabla_typemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomCommandTest {
    /**
     * Three commands in a known order; the tests rely on row i holding the i-th key.
     */
    private static final String ABC = "{\"a\":\"α\",\"b\":\"β\",\"c\":\"γ\"}";

    /**
     * These are the same default preferences the activities and the service use.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void addedCommandIsStoredAndAppliedByService() {
        CustomCommand editor = Robolectric.buildActivity(CustomCommand.class).setup().get();
        // The add button creates an empty row and opens its edit dialog, so the latest dialog
        // belongs to that row and its command field is empty.
        editor.findViewById(R.id.custom_add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", text(dialog, R.id.edit_command_dialog_command));
        fill(dialog, "hi", "👋");
        confirm(dialog);
        // Confirming stores the map at once, and the exact JSON is compared, so key order and
        // spacing matter.
        assertEquals("{\"hi\":\"👋\"}", prefs.getString("customMap", null));

        MathTypeService service = Robolectric.setupService(MathTypeService.class);
        service.onServiceConnected();
        EditText field = new EditText(editor);
        // The service reads customMap when it connects; the command typed between the markers
        // becomes exactly the custom symbol.
        AppLauncher.type(service, field, ".hi.");
        assertEquals("👋", field.getText().toString());
    }

    @Test
    public void editingRowThroughDialogChangesStoredMapInPlace() {
        prefs.edit().putString("customMap", ABC).commit();
        CustomCommand editor = Robolectric.buildActivity(CustomCommand.class).setup().get();
        // Row 1 holds "b", because rows are added in stored order.
        View row = editor.verticalLayout.getChildAt(1);
        row.findViewById(R.id.row_edit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("b", text(dialog, R.id.edit_command_dialog_command));
        assertEquals("β", text(dialog, R.id.edit_command_dialog_symbol));
        fill(dialog, "bb", "ϐ");
        confirm(dialog);
        assertEquals("bb", ((TextView) row.findViewById(R.id.row_command)).getText().toString());
        // "bb" takes b's place rather than moving to the end, because the map is rebuilt from the
        // rows in layout order.
        assertEquals("{\"a\":\"α\",\"bb\":\"ϐ\",\"c\":\"γ\"}", prefs.getString("customMap", null));
    }

    @Test
    public void removingRowAfterConfirmKeepsOrderOfTheRest() {
        prefs.edit().putString("customMap", ABC).commit();
        CustomCommand editor = Robolectric.buildActivity(CustomCommand.class).setup().get();
        assertEquals(3, editor.verticalLayout.getChildCount());
        editor.verticalLayout.getChildAt(1).findViewById(R.id.row_remove).performClick();
        // Clicking remove only shows the confirmation; nothing is stored yet.
        assertEquals(ABC, prefs.getString("customMap", null));
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, editor.verticalLayout.getChildCount());
        // a and c keep their relative order after b's row is gone.
        assertEquals("{\"a\":\"α\",\"c\":\"γ\"}", prefs.getString("customMap", null));
    }

    @Test
    public void copyPutsMapOnClipboardAndPasteFillsField() {
        prefs.edit().putString("customMap", ABC).commit();
        CustomCommandPort port = Robolectric.buildActivity(CustomCommandPort.class).setup().get();
        EditText edit = port.findViewById(R.id.port_map);
        assertEquals(ABC, edit.getText().toString());
        port.findViewById(R.id.port_copy).performClick();
        ClipboardManager clipboard = port.getSystemService(ClipboardManager.class);
        // The clipboard receives the stored text verbatim.
        assertEquals(ABC, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(port.getString(R.string.port_copied), ShadowToast.getTextOfLatestToast());

        edit.setText("");
        port.findViewById(R.id.port_paste).performClick();
        // Paste refills the cleared field from the clipboard.
        assertEquals(ABC, edit.getText().toString());
    }

    @Test
    public void savingValidJsonStoresItUnchanged() {
        CustomCommandPort port = Robolectric.buildActivity(CustomCommandPort.class).setup().get();
        String json = "{ \"hi\" : \"👋\" }";
        ((EditText) port.findViewById(R.id.port_map)).setText(json);
        port.findViewById(R.id.port_save).performClick();
        // The text is stored as typed, spaces included, not re-serialized.
        assertEquals(json, prefs.getString("customMap", null));
        assertEquals(port.getString(R.string.port_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingInvalidJsonStoresNothing() {
        CustomCommandPort port = Robolectric.buildActivity(CustomCommandPort.class).setup().get();
        int toasts = 0;
        // A JSON array and a truncated object are both rejected.
        for (String json : new String[]{"[1,2]", "{"}) {
            ((EditText) port.findViewById(R.id.port_map)).setText(json);
            port.findViewById(R.id.port_save).performClick();
            // Nothing is stored, and each attempt shows exactly one more toast, the invalid one.
            assertFalse(json, prefs.contains("customMap"));
            assertEquals(json, ++toasts, ShadowToast.shownToastCount());
            assertEquals(port.getString(R.string.port_invalid), ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(AlertDialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    private static void fill(AlertDialog dialog, String command, String symbol) {
        ((EditText) dialog.findViewById(R.id.edit_command_dialog_command)).setText(command);
        ((EditText) dialog.findViewById(R.id.edit_command_dialog_symbol)).setText(symbol);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper, such as the dismissal, before
        // the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Every confirm must close its dialog.
        assertFalse(dialog.isShowing());
    }
}
