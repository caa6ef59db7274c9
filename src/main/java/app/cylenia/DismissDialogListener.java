/*
 * A dialog button handler that only cancels its dialog. mode is stored, but either branch does the
 * same cancel.
 */
package app.cylenia;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
        public final int mode;
        public DismissDialogListener(int mode) {
            this.mode = mode;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (mode) {
                case 0: {
                    dialog.cancel();
                    break;
                }
                default: {
                    dialog.cancel();
                    break;
                }
            }
        }
    }
