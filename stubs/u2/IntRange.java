// Stand-in for the shrunk Kotlin runtime's IntRange: first and last, both inclusive.
package u2;

public final class IntRange {
    public final int first;
    public final int last;

    /**
     * Unlike Kotlin's IntRange, this stub cannot be iterated and has no equals.
     */
    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
