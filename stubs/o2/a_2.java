// Stand-in for the shrunk Kotlin runtime's Pair under its second name.
package o2;

public class a_2 extends Pair {
    public a_2(Object a, Object b) {
        super(a, b);
    }
}
