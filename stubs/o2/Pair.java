// Stand-in for the shrunk Kotlin runtime's Pair: two values, a and b.
package o2;

public class Pair {
    public final Object a;
    public final Object b;

    public Pair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
