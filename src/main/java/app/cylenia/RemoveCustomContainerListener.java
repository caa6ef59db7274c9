/*
 * Confirm handler for deleting one custom command row. It cancels the dialog, removes the row's
 * container from the command layout, and then notifies the CustomCommand.
 */
package app.cylenia;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.ph.nabla_typemath.CustomCommand;

public final class RemoveCustomContainerListener implements DialogInterface.OnClickListener {
        public final CustomCommand command;

        public final int index;

        public RemoveCustomContainerListener(CustomCommand command, int index) {
            this.command = command;
            this.index = index;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            final CustomCommand customCommand = command;
            dialog.cancel();
            // Rows are found by tag, so index 3 looks for "custom_container_3". If no view
            // matches, nothing is removed, but the change notification still runs.
            final var container = (LinearLayout) customCommand.verticalLayout.findViewWithTag(
                    "custom_container_" + index);
            if (container != null) {
                customCommand.verticalLayout.removeView(container);
            }
            customCommand.onCommandsChanged();
        }
    }
