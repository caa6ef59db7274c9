/*
 * Computes the replacement text for one regex match, exposed as a one-argument function over a
 * MatchResult. The mode set at construction picks the rule: mode 0 looks up the converter's
 * superscripts map, and mode 1 rewrites a two-group brace fraction into a/b for convertFraction.
 * Mode 2 resolves a command or accent from the converter's LatexSymbols, and any other mode looks
 * up the commands map alone. All state is read from the shared CyleNiaConverter.
 */
package app.cylenia;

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

public final class SymbolReplacer extends Lambda implements Function1 {
    public final int mode;
    public final CyleNiaConverter converter;

    public SymbolReplacer(CyleNiaConverter cyleNiaConverter, int mode) {
        super(1);
        this.mode = mode;
        this.converter = cyleNiaConverter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch calls replace, which switches on the same mode again, so the choice made
        // here does not change the result.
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
        CyleNiaConverter cyleNiaConverter = this.converter;
        switch (this.mode) {
            case 0:
                Intrinsics.p(match, "it");
                String replaced = null;
                // Mode 0: when the override map (superscripts) is null or has no entry for the
                // match, the matched text is returned unchanged.
                LinkedHashMap overrides = cyleNiaConverter.superscripts;
                if (overrides != null) {
                    replaced = (String) overrides.get(i_2.d1(match.a()));
                }
                if (replaced == null) {
                    return match.a();
                }
                return replaced;
            case 1:
                Intrinsics.p(match, "it");
                // Keeps the text after the '{' position found by the search and drops the final
                // character, which removes the closing brace of the second group.
                String substring = match.a().substring(h_2.Q0(match.a(), '{', false, 6) + 1, match.a().length() - 1);
                // Split the two brace groups of the fraction
                String[] delimiters = {"}{"};
                String delimiter = delimiters[0];
                List parts;
                // The delimiter is the non-empty literal }{, so this first branch is the one
                // taken. The else branch only handles an empty delimiter.
                if (delimiter.length() != 0) {
                    parts = h_2.Z0(0, substring, delimiter, false);
                } else {
                    h_2.Y0(0);
                    List delimiterList = Arrays.asList(delimiters);
                    x2.b_2 rangeSequence = new x2.b_2(substring, 0, 0, new g_2(delimiterList, false, 1));
                    w2.b_2 ranges = new w2.b_2(rangeSequence);
                    ArrayList pieces = new ArrayList<>(j_2.H0(ranges));
                    for (IntRange range : (Iterable<IntRange>) ranges) {
                        pieces.add(h_2.b1(substring, range));
                    }
                    parts = pieces;
                }
                // Joins the first two parts with a slash, so groups a and b reach convertFraction
                // as a/b. Any later parts are ignored.
                return cyleNiaConverter.convertFraction(((String) parts.get(0)) + "/" + ((String) parts.get(1)));
            case 2:
                Intrinsics.p(match, "it");
                String text = match.a();
                String name = i_2.d1(text);
                LatexSymbols symbols = (LatexSymbols) cyleNiaConverter.symbols;
                // Mode 2: a whole-match entry in the commands wins. If that entry's value is null,
                // the original text is kept.
                if (symbols.commands.containsKey(name)) {
                    String symbol = symbols.commands.get(name);
                    if (symbol != null) {
                        text = symbol;
                    }
                } else {
                    // Splits at the '{' position into a command name and an argument. Index 0 is
                    // skipped, and the final character is dropped from the argument.
                    int braceIndex = h_2.Q0(text, '{', false, 6);
                    String command = text.substring(1, braceIndex);
                    String argument = text.substring(braceIndex + 1, text.length() - 1);
                    // A known accent puts its mark after the argument: for \hat{x} the command is
                    // hat and the result is x followed by the hat entry. An unknown command is
                    // rebuilt unchanged as \command{argument}.
                    text = symbols.accents.containsKey(command) ? argument + symbols.accents.get(command) : "\\" + command + '{' + argument + '}';
                }
                return text;
            default:
                Intrinsics.p(match, "it");
                // Default mode: like mode 0 but looks up the commands, and returns the match
                // unchanged when there is no entry.
                String symbol = ((LatexSymbols) cyleNiaConverter.symbols).commands.get(i_2.d1(match.a()));
                if (symbol == null) {
                    return match.a();
                }
                return symbol;
        }
    }
}
