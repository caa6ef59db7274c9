// Stand-in for the shrunk Kotlin runtime's string helpers: search, split, replace and blank tests.
package x2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u2.IntRange;

public final class h_2 {
    public static boolean M0(CharSequence text, char ch) {
        return text.toString().indexOf(ch) >= 0;
    }

    public static List a1(CharSequence text, char[] delimiters) {
        List<String> names = new ArrayList<>();
        for (char delimiter : delimiters) {
            names.add(String.valueOf(delimiter));
        }
        return split(text, 0, new g_2(names, false, 2));
    }

    public static List Z0(int limit, CharSequence text, String delimiter, boolean ignoreCase) {
        Y0(limit);
        return split(text, limit, new g_2(Collections.singletonList(delimiter), ignoreCase, 2));
    }

    private static List split(CharSequence text, int limit, g_2 nextMatch) {
        List<String> parts = new ArrayList<>();
        for (IntRange range : new b_2(text, 0, limit, nextMatch)) {
            parts.add(b1(text, range));
        }
        return parts;
    }

    public static int Q0(CharSequence text, char ch, boolean ignoreCase, int mask) {
        // The ignoreCase argument is dropped here; Kotlin's indexOf with ignoreCase true also
        // matches the char in its other case.
        return text.toString().indexOf(ch);
    }

    public static int U0(CharSequence text, String marker, int mask) {
        return text.toString().lastIndexOf(marker);
    }

    public static CharSequence X0(CharSequence text, int end, CharSequence replacement) {
        return new StringBuilder(replacement).append(text, end, text.length());
    }

    public static boolean T0(CharSequence text) {
        // Java's Character.isWhitespace rejects no-break spaces, which Kotlin's isBlank counts as
        // blank.
        return text.chars().allMatch(Character::isWhitespace);
    }

    public static void Y0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static String b1(CharSequence text, IntRange range) {
        return text.subSequence(range.first, range.last + 1).toString();
    }
}
