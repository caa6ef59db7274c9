// Stand-in for AndroidX core's Bundle helper for sizes.
package e0;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class e_2 {
    public static void a(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }

    public static void b(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
