// Stand-in for the shrunk Kotlin runtime's sequence of the ranges between delimiters of a text.
package x2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o2.Pair;
import u2.IntRange;

public final class b_2 implements Iterable<IntRange> {
    public final CharSequence input;
    public final int start;
    public final int limit;
    public final g_2 nextMatch;

    public b_2(CharSequence input, int start, int limit, g_2 nextMatch) {
        this.input = input;
        this.start = start;
        this.limit = limit;
        this.nextMatch = nextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        // Every range is found before the iterator is returned, unlike Kotlin's lazy sequence,
        // which finds each range only when it is asked for.
        List<IntRange> ranges = new ArrayList<>();
        int from = start;
        int search = start;
        while (limit == 0 || ranges.size() < limit - 1) {
            Pair next = nextMatch.a(input, search);
            if (next == null) {
                break;
            }
            int index = (Integer) next.a;
            int length = (Integer) next.b;
            ranges.add(new IntRange(from, index - 1));
            from = index + length;
            // an empty delimiter matches everywhere: search on from the next char
            search = from + (length == 0 ? 1 : 0);
        }
        ranges.add(new IntRange(from, input.length() - 1));
        return ranges.iterator();
    }
}
