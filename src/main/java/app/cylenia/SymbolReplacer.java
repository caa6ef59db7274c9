package app.cylenia;

import androidx.appcompat.widget.a0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import p2.Intrinsics;
import p2.j_2;
import s2.Function1;
import t2.Lambda;
import u2.IntRange;
import x2.MatchResult;
import x2.g_2;
import x2.h_2;
import x2.i_2;

/**
 * Regex replacement callback. The mode code chosen at construction decides how a match is
 * rewritten. invoke sends every mode to replace.
 */
public final class SymbolReplacer extends Lambda implements Function1 {
    public final int mode;
    public final CyleNiaConverter converter;

    public SymbolReplacer(CyleNiaConverter cyleNiaConverter, int i3) {
        super(1);
        this.mode = i3;
        this.converter = cyleNiaConverter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return replace((MatchResult) obj);
            case 1:
                return replace((MatchResult) obj);
            case 2:
                return replace((MatchResult) obj);
            default:
                return replace((MatchResult) obj);
        }
    }

    public final String replace(MatchResult match) {
        int i3 = this.mode;
        CyleNiaConverter cyleNiaConverter = this.converter;
        switch (i3) {
            case 0:
                Intrinsics.p(match, "it");
                String str = null;
                // Mode 0: when the superscript map is null or has no entry for the match, the
                // matched text is returned unchanged.
                LinkedHashMap linkedHashMap = cyleNiaConverter.superscripts;
                if (linkedHashMap != null) {
                    str = (String) linkedHashMap.get(i_2.d1(match.a()));
                }
                if (str == null) {
                    return match.a();
                }
                return str;
            case 1:
                Intrinsics.p(match, "it");
                // Keeps the text after the brace that was found, minus the final character. It
                // assumes the match contains '{'.
                String substring = match.a().substring(h_2.Q0(match.a(), '{', false, 6) + 1, match.a().length() - 1);
                Intrinsics.o(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Split the two brace groups of the fraction
                String[] delimiters = {"}{"};
                String delimiter = delimiters[0];
                List parts;
                if (delimiter.length() != 0) {
                    parts = h_2.Z0(0, substring, delimiter, false);
                } else {
                    h_2.Y0(0);
                    List delimiterList = Arrays.asList(delimiters);
                    Intrinsics.o(delimiterList, "asList(this)");
                    x2.b_2 rangeSequence = new x2.b_2(substring, 0, 0, new g_2(delimiterList, false, 1));
                    w2.b_2 ranges = new w2.b_2(rangeSequence);
                    ArrayList pieces = new ArrayList<>(j_2.H0(ranges));
                    for (IntRange range : (Iterable<IntRange>) ranges) {
                        pieces.add(h_2.b1(substring, range));
                    }
                    parts = pieces;
                }
                // Only the first two pieces are used. For example, inner text "a}{b" gives "a" and
                // "b", and the converter receives "a/b".
                return cyleNiaConverter.convertFraction(((String) parts.get(0)) + "/" + ((String) parts.get(1)));
            case 2:
                Intrinsics.p(match, "it");
                String a3 = match.a();
                String d12 = i_2.d1(a3);
                Object symbols = cyleNiaConverter.symbols;
                // Mode 2: a whole-match entry in map b wins. If that entry's value is null, the
                // original text is kept.
                if (((LinkedHashMap) ((a0_2) symbols).b).containsKey(d12)) {
                    String str2 = (String) ((LinkedHashMap) ((a0_2) symbols).b).get(d12);
                    if (str2 != null) {
                        a3 = str2;
                    }
                } else {
                    // Otherwise the text before the brace, less its first character, is the
                    // command name, and the text inside the braces is the argument.
                    int braceIndex = h_2.Q0(a3, '{', false, 6);
                    String substring2 = a3.substring(1, braceIndex);
                    Intrinsics.o(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String substring3 = a3.substring(braceIndex + 1, a3.length() - 1);
                    Intrinsics.o(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // A known command yields the argument followed by its mapped suffix, e.g.
                    // "\cmd{ab}" gives "ab" plus the value for "cmd". An unknown command is
                    // rebuilt with a leading backslash.
                    a3 = ((LinkedHashMap) ((a0_2) symbols).c).containsKey(substring2) ? substring3 + ((String) ((LinkedHashMap) ((a0_2) symbols).c).get(substring2)) : "\\" + substring2 + '{' + substring3 + '}';
                }
                return a3;
            default:
                Intrinsics.p(match, "it");
                // Default mode: like mode 0 but looks up map b, and returns the match unchanged
                // when there is no entry.
                String str3 = (String) ((LinkedHashMap) ((a0_2) cyleNiaConverter.symbols).b).get(i_2.d1(match.a()));
                if (str3 == null) {
                    return match.a();
                }
                return str3;
        }
    }
}
