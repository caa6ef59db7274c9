/*
 * Opens the command-editing dialog prefilled. On click, it copies the current command and symbol
 * texts from the two display views into the dialog's edit fields, then shows the dialog.
 * CommandDialogConfirmListener copies the fields back on confirm, so both rely on the same field
 * ids inside dialogView.
 */
package app.cylenia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ph.nabla_typemath.R;

import dialog.AppAlertDialog;

public final class ShowDialogOnClickListener implements View.OnClickListener {
        public final View dialogView;
        public final TextView commandView;
        public final TextView symbolView;
        public final AppAlertDialog alertDialog;

        public ShowDialogOnClickListener(View dialogView, TextView commandView, TextView symbolView, AppAlertDialog alertDialog) {
            this.dialogView = dialogView;
            this.commandView = commandView;
            this.symbolView = symbolView;
            this.alertDialog = alertDialog;
        }

        @Override
    public void onClick(View view) {
            final Dialog dialog = alertDialog;
            final View commandEdit = dialogView.findViewById(R.id.edit_command_dialog_command);

            CharSequence sTemp;
            final EditText commandEditText = (EditText) commandEdit;
            final View symbolEdit = dialogView.findViewById(R.id.edit_command_dialog_symbol);
            final EditText symbolEditText = (EditText) symbolEdit;

            if (commandView != null) {
                sTemp = commandView.getText();
            } else { sTemp = null; }
            // A null display view gives null here, which the field shows as empty text, so a value
            // left from an earlier opening is cleared. EDITABLE keeps the text editable.
            commandEditText.setText(sTemp, TextView.BufferType.EDITABLE);
            if (symbolView != null) {
                sTemp = symbolView.getText();
            } else { sTemp = null; }

            symbolEditText.setText(sTemp, TextView.BufferType.EDITABLE);
            dialog.show();

        }
    }
