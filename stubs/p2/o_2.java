// Stand-in for the shrunk Kotlin runtime's empty list.
package p2;

import java.util.Collections;
import java.util.List;

public final class o_2 {
    public static final List a = Collections.emptyList();
}
