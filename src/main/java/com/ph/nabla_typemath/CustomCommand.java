/*
 * Edits the user's command-to-symbol map as a list of rows. onCreate reads the JSON stored under
 * customMap and calls addRow for each entry in order; each row gets its own edit dialog and remove
 * confirmation. Both dialogs' listeners are handed this activity. onCommandsChanged rebuilds
 * customMap from the rows currently in verticalLayout, so the layout, not an in-memory map,
 * decides what is stored and in which order.
 */
package com.ph.nabla_typemath;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cylenia.CommandDialogConfirmListener;
import app.cylenia.CustomCommandGSONHandler;
import app.cylenia.DismissDialogListener;
import app.cylenia.RemoveCustomContainerListener;
import app.cylenia.ShowDialogOnClickListener;
import dialog.AppAlertDialog;

public class CustomCommand extends Activity {
    public LinearLayout verticalLayout;
    /**
     * Holds the next row index. addRow only increments it, so tags and remove indices stay unique
     * even after rows are removed.
     */
    public int rowCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_command);
        verticalLayout = findViewById(R.id.custom_list);
        // A missing key means no custom commands have been saved: no rows are added and the list
        // starts empty.
        String customMap = PreferenceManager.getDefaultSharedPreferences(this).getString("customMap", null);
        if (customMap != null) {
            for (Map.Entry<String, String> entry : ((Map<String, String>) new CustomCommandGSONHandler()
                    .gSONStrToLinkedMap(customMap)).entrySet()) {
                addRow(entry.getKey(), entry.getValue());
            }
        }
        // Adds an empty row and clicks its edit button at once, so a new command starts in the
        // edit dialog. If that dialog is cancelled, the row stays with an empty command, which
        // onCommandsChanged leaves out.
        findViewById(R.id.custom_add).setOnClickListener(view -> addRow("", "").performClick());
    }

    /**
     * Appends a row tagged "custom_container_" + its index and returns its edit button.
     */
    public View addRow(String command, String symbol) {
        // Post-increment: the first row gets index 0 and rowCount becomes 1.
        int index = rowCount++;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without attaching it; addView at the end attaches it.
        View row = getLayoutInflater().inflate(R.layout.row_custom_command, verticalLayout, false);
        row.setTag("custom_container_" + index);
        TextView commandView = row.findViewById(R.id.row_command);
        TextView symbolView = row.findViewById(R.id.row_symbol);
        commandView.setText(command);
        symbolView.setText(symbol);

        // Each row owns its dialog view and both dialogs, built up front. Their listeners hold
        // this row's two TextViews, so they act on this row only.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_command, null);
        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setView(dialogView);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new CommandDialogConfirmListener(dialogView, commandView, symbolView, this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DismissDialogListener(1));
        View editButton = row.findViewById(R.id.row_edit);
        // The show listener gets the same dialogView and TextViews as the confirm listener, so the
        // dialog opens on this row's current command and symbol.
        editButton.setOnClickListener(new ShowDialogOnClickListener(dialogView, commandView, symbolView, dialog));

        AppAlertDialog confirm = new AppAlertDialog(this);
        confirm.setMessage(getString(R.string.custom_remove_confirm));
        // The index given to the remove listener matches the suffix of this row's tag.
        confirm.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.custom_remove),
                new RemoveCustomContainerListener(this, index));
        confirm.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DismissDialogListener(1));
        // Removal goes through the confirmation dialog; the stored map is not touched by this
        // click.
        row.findViewById(R.id.row_remove).setOnClickListener(view -> confirm.show());

        verticalLayout.addView(row);
        return editButton;
    }

    /**
     * Stores the rows left, in order, as the custom map; a row with an empty command is left out.
     */
    public void onCommandsChanged() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Walks the rows in layout order, so the JSON keeps display order. A repeated command
        // keeps its first row's position but takes the last row's symbol, because
        // LinkedHashMap.put replaces a value in place.
        for (int i = 0; i < verticalLayout.getChildCount(); i++) {
            View row = verticalLayout.getChildAt(i);
            String command = ((TextView) row.findViewById(R.id.row_command)).getText().toString();
            if (!command.isEmpty()) {
                map.put(command, ((TextView) row.findViewById(R.id.row_symbol)).getText().toString());
            }
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("customMap", new Gson().toJson(map));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
