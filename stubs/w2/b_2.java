// Stand-in for the shrunk Kotlin runtime's view of a sequence as an Iterable.
package w2;

import java.util.Iterator;

public final class b_2 implements Iterable {
    public final Iterable sequence;

    public b_2(Iterable sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
