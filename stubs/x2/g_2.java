// Stand-in for the shrunk Kotlin runtime's next-delimiter lambda of a split: the earliest of the
// delimiters at or after an index, as (index, length), or null.
package x2;

import java.util.List;

import o2.Pair;
import t2.Lambda;

public final class g_2 extends Lambda {
    public final List delimiters;
    public final boolean ignoreCase;

    public g_2(List delimiters, boolean ignoreCase, int arity) {
        super(arity);
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    public Pair a(CharSequence input, int from) {
        String text = input.toString();
        for (int index = from; index <= text.length(); index++) {
            for (Object delimiter : delimiters) {
                String name = (String) delimiter;
                if (text.regionMatches(ignoreCase, index, name, 0, name.length())) {
                    return new Pair(index, name.length());
                }
            }
        }
        return null;
    }
}
