// Stand-in for the shrunk Kotlin runtime's one-argument function type.
package s2;

public interface Function1 {
    Object invoke(Object value);
}
