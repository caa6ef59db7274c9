/*
 * Turns a missing ripple colour into a transparent ColorStateList and returns any other list
 * unchanged.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleColors {

    /** A ripple needs a colour: none becomes transparent. */
    public static ColorStateList sanitize(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
