// Stand-in for the shrunk Kotlin runtime's list helpers: last, copy, join and concatenation.
package p2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import s2.Function1;

public final class m_2 {
    public static Object O0(List items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    public static List R0(Iterable items) {
        ArrayList copy = new ArrayList();
        for (Object item : items) {
            copy.add(item);
        }
        return copy;
    }

    /**
     * The mask is ignored, so unlike Kotlin's default-argument call, a null separator is appended
     * as "null" rather than replaced by ", ".
     */
    public static String N0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        StringBuilder joined = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                joined.append(separator);
            }
            first = false;
            joined.append(transform == null ? item : transform.invoke(item));
        }
        return joined.append(postfix == null ? "" : postfix).toString();
    }

    // The items of head followed by those of tail.
    public static List P0(Iterable tail, Iterable head) {
        List items = R0(head);
        items.addAll(R0(tail));
        return items;
    }
}
