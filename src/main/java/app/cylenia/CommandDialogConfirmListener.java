/*
 * Applies edits from a command-editing dialog: on confirm, the dialog's command and symbol fields
 * are copied into the two display views, the dialog is cancelled, and the shared CustomCommand is
 * notified. ShowDialogOnClickListener does the reverse step, filling the same fields from the
 * views before the dialog opens.
 */
package app.cylenia;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ph.nabla_typemath.CustomCommand;
import com.ph.nabla_typemath.R;

/*
* 편집 대화상자의 입력값을 명령·기호 뷰에 옮기고 대화상자를 닫는다.
*/
public final class CommandDialogConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final TextView commandView;
    public final TextView symbolView;
    public final CustomCommand command;


    public CommandDialogConfirmListener(View dialogView, TextView commandView, TextView symbolView, CustomCommand command) {
        this.dialogView = dialogView;
        this.commandView = commandView;
        this.symbolView = symbolView;
        this.command = command;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final CustomCommand customCommand = command;
        final View commandEdit = dialogView.findViewById(R.id.edit_command_dialog_command);
        final EditText commandEditText = (EditText) commandEdit;
        final View symbolEdit = dialogView.findViewById(R.id.edit_command_dialog_symbol);
        final EditText symbolEditText = (EditText) symbolEdit;

        // A null display view is skipped, so only the other view is updated.
        if (commandView != null) {
            commandView.setText(commandEditText.getText());
        }
        if (symbolView != null) {
            symbolView.setText(symbolEditText.getText());
        }
        dialog.cancel();
        // Runs last, after both views already hold the edited text.
        customCommand.onCommandsChanged();
    }
}
