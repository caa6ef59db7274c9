/*
 * Looks up a colour attribute in a view's theme. The TypedArray is recycled in finally, including
 * when a missing value throws.
 */
package theme;

import android.content.res.TypedArray;
import android.view.View;

public final class ThemeColors {

    /** The colour that the view's theme gives attr; a theme without it is an error. */
    public static int getColor(View view, int attr) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            if (!a.hasValue(0)) {
                // toHexString drops leading zeros, so attribute 0x0101 prints as 0x101.
                throw new IllegalArgumentException("theme has no value for attribute 0x" + Integer.toHexString(attr));
            }
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
