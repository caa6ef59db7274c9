// Stand-in for the shrunk Kotlin runtime's base class of lambdas, which records their arity.
package t2;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
