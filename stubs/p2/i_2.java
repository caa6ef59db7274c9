// Stand-in for the shrunk Kotlin runtime's collection helpers: equality and one-element lists.
package p2;

import java.util.Collections;
import java.util.List;

public final class i_2 {
    public static boolean c(Object first, Object second) {
        return Intrinsics.c(first, second);
    }

    public static List d0(Object element) {
        return Collections.singletonList(element);
    }
}
