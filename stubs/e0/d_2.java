// Stand-in for AndroidX core's Bundle helper for binders.
package e0;

import android.os.Bundle;
import android.os.IBinder;

public final class d_2 {
    public static void a(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
