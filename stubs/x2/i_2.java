// Stand-in for the shrunk Kotlin runtime's string helpers: drop the first char, take the last.
package x2;

import java.util.NoSuchElementException;

public final class i_2 {
    public static String d1(String text) {
        return text.substring(Math.min(1, text.length()));
    }

    public static char e1(CharSequence text) {
        if (text.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }
}
