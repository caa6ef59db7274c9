/*
 * AlertDialog's constructor is protected; this subclass makes it public so dialogs can be built
 * and given buttons directly.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An AlertDialog that the app can construct and fill itself.
 */
public class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
