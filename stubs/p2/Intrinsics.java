// Stand-in for the shrunk Kotlin runtime's Intrinsics: null checks and null-safe equality.
package p2;

public final class Intrinsics {
    public static void p(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void o(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void C0(String name) {
        // Kotlin throws UninitializedPropertyAccessException with this message; this stub throws
        // IllegalStateException instead.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
