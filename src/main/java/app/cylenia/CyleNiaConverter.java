/*
 * Turns LaTeX-like math text into Unicode symbol text by way of lookup tables. A mode-1 instance
 * only holds the tables. Any other mode wraps one such instance, merges most of its word tables
 * into one map, and stores three command patterns, a slash string and the word "frac"; field names
 * must be read against what each mode stores in them. convertDelimited cuts the text between a
 * prefix and a suffix and sends each word either to convertToken or, for LaTeX syntax, to
 * convertScriptArgs and the pattern replacements. The instance methods cast fields to their
 * default-mode types, so they need a default-mode instance; the three static methods stand alone.
 */
package app.cylenia;

import o2.a_2;
import p2.i_2;
import p2.j_2;
import p2.m_2;
import p2.o_2;
import x2.d_2;
import x2.h_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public final class CyleNiaConverter {
    /**
     * Mode 1: the letter-name table (keys such as "alpha" and "Omega"). Default mode: the nested
     * mode-1 instance, cast back to CyleNiaConverter wherever its script or fraction tables are
     * needed.
     */
    public final Object tables;

    /**
     * Mode 1: the word table with keys such as "cup", "in" and "forall". Default mode: a
     * LatexSymbols whose accents and commands maps convertToken consults.
     */
    public final Object symbols;

    /**
     * Mode 1: the char-to-char subscript table. Default mode: the merged word-to-symbol map that
     * convertToken looks up after the script and fraction steps.
     */
    public final LinkedHashMap subscripts;

    /**
     * Mode 1: the doubled-letter table (keys such as "CC" and "RR"). Default mode: the slash
     * string that convertFraction puts between numerator and denominator.
     */
    public final Serializable fractionSlash;

    /**
     * Mode 1: the table with keys such as "partial" and "int". Default mode: the \frac{...}{...}
     * pattern, applied last to each LaTeX-syntax word.
     */
    public final Serializable fracPattern;

    /**
     * Mode 1: the command table with keys such as "infty", "->" and "---". Default mode: the
     * braced-command pattern, used only when applyStyles is set.
     */
    public final Serializable bracedPattern;

    /**
     * Mode 1: the fraction table keyed by text such as "3/4", which convertFraction reads from the
     * nested instance. Default mode: the bare-command pattern, run twice on each LaTeX-syntax
     * word.
     */
    public final Serializable commandPattern;

    /**
     * Mode 1: the comparison table (keys such as ">=" and "neq"). Default mode: the word "frac",
     * which marks the next plain-syntax word as a fraction.
     */
    public final Serializable fracWord;

    /**
     * Char-to-char superscript table in mode 1. The field is not final and the default branch does
     * not set it, so on a default instance it stays null unless assigned from outside.
     * convertToken reads it as a whole-token String-to-String override map.
     */
    public LinkedHashMap superscripts;

    // Mode 1 only fills the lookup tables; any other mode builds a converter on top of such a table set.
    public CyleNiaConverter(int mode) {
        // Any mode other than 1 builds exactly one nested mode-1 instance. Case 1 never recurses,
        // so construction stops after one level.
        switch (mode) {
            case 1:
                // Keys and values are single chars, so lookups must pass a char, which is
                // autoboxed to Character. The table covers every digit, every ASCII letter in both
                // cases, and + - = ( ) < >. The uppercase C, F, Q, S, X, Y and Z map to the same
                // values as their lowercase forms.
                a_2[] superscriptPairs =
                        new a_2[]{
                            new a_2('0', (char) 8304),
                            new a_2('1', (char) 185),
                            new a_2('2', (char) 178),
                            new a_2('3', (char) 179),
                            new a_2('4', (char) 8308),
                            new a_2('5', (char) 8309),
                            new a_2('6', (char) 8310),
                            new a_2('7', (char) 8311),
                            new a_2('8', (char) 8312),
                            new a_2('9', (char) 8313),
                            new a_2('+', (char) 8314),
                            new a_2('-', (char) 8315),
                            new a_2('=', (char) 8316),
                            new a_2('(', (char) 8317),
                            new a_2(')', (char) 8318),
                            new a_2('<', (char) 706),
                            new a_2('>', (char) 707),
                            new a_2('a', (char) 7491),
                            new a_2('b', (char) 7495),
                            new a_2('c', (char) 7580),
                            new a_2('d', (char) 7496),
                            new a_2('e', (char) 7497),
                            new a_2('f', (char) 7584),
                            new a_2('g', (char) 7501),
                            new a_2('h', (char) 688),
                            new a_2('i', (char) 8305),
                            new a_2('j', (char) 690),
                            new a_2('k', (char) 7503),
                            new a_2('l', (char) 737),
                            new a_2('m', (char) 7504),
                            new a_2('n', (char) 8319),
                            new a_2('o', (char) 7506),
                            new a_2('p', (char) 7510),
                            new a_2('q', (char) 7615),
                            new a_2('r', (char) 691),
                            new a_2('s', (char) 738),
                            new a_2('t', (char) 7511),
                            new a_2('u', (char) 7512),
                            new a_2('v', (char) 7515),
                            new a_2('w', (char) 695),
                            new a_2('x', (char) 739),
                            new a_2('y', (char) 696),
                            new a_2('z', (char) 7611),
                            new a_2('A', (char) 7468),
                            new a_2('B', (char) 7470),
                            new a_2('C', (char) 7580),
                            new a_2('D', (char) 7472),
                            new a_2('E', (char) 7473),
                            new a_2('F', (char) 7584),
                            new a_2('G', (char) 7475),
                            new a_2('H', (char) 7476),
                            new a_2('I', (char) 7477),
                            new a_2('J', (char) 7478),
                            new a_2('K', (char) 7479),
                            new a_2('L', (char) 7480),
                            new a_2('M', (char) 7481),
                            new a_2('N', (char) 7482),
                            new a_2('O', (char) 7484),
                            new a_2('P', (char) 7486),
                            new a_2('Q', (char) 7615),
                            new a_2('R', (char) 7487),
                            new a_2('S', (char) 738),
                            new a_2('T', (char) 7488),
                            new a_2('U', (char) 7489),
                            new a_2('V', (char) 11389),
                            new a_2('W', (char) 7490),
                            new a_2('X', (char) 739),
                            new a_2('Y', (char) 696),
                            new a_2('Z', (char) 7611)
                        };
                // Only case 1 assigns this field; the default branch leaves it null.
                this.superscripts = j_2.I0(superscriptPairs);
                // From here on, the word tables are keyed by String and hold String values, and a
                // key is reached only by an exact whole-word match.
                a_2[] greekPairs =
                        new a_2[] {
                            new a_2("alpha", "\u03B1"),
                            new a_2("beta", "\u03B2"),
                            new a_2("gamma", "\u03B3"),
                            new a_2("delta", "\u03B4"),
                            new a_2("epsilon", "\u03F5"),
                            new a_2("varepsilon", "\u03B5"),
                            new a_2("zeta", "\u03B6"),
                            new a_2("eta", "\u03B7"),
                            new a_2("theta", "\u03B8"),
                            new a_2("vartheta", "\u03D1"),
                            new a_2("iota", "\u03B9"),
                            new a_2("kappa", "\u03BA"),
                            new a_2("lambda", "\u03BB"),
                            new a_2("mu", "\u03BC"),
                            new a_2("nu", "\u03BD"),
                            new a_2("xi", "\u03BE"),
                            new a_2("pi", "\u03C0"),
                            new a_2("rho", "\u03C1"),
                            new a_2("sigma", "\u03C3"),
                            new a_2("varsigma", "\u03C2"),
                            new a_2("tau", "\u03C4"),
                            new a_2("upsilon", "\u03D2"),
                            new a_2("phi", "\u03D5"),
                            new a_2("varphi", "\u03C6"),
                            new a_2("chi", "\u03C7"),
                            new a_2("psi", "\u03C8"),
                            new a_2("omega", "\u03C9"),
                            new a_2("Gamma", "\u0393"),
                            new a_2("Delta", "\u0394"),
                            new a_2("Theta", "\u0398"),
                            new a_2("Lambda", "\u039B"),
                            new a_2("Ksi", "\u039E"),
                            new a_2("Pi", "\u03A0"),
                            new a_2("Sigma", "\u03A3"),
                            new a_2("Upsilon", "\u03A5"),
                            new a_2("Phi", "\u03A6"),
                            new a_2("Psi", "\u03A8"),
                            new a_2("Omega", "\u03A9")
            };
                this.tables = j_2.I0(greekPairs);
                // "ni" and "owns" map to the same value, so either spelling gives one symbol.
                a_2[] symbolPairs = new a_2[] {
                            new a_2("emptyset", "\u2205"),
                            new a_2("mid", "\u2223"),
                            new a_2("vert", "|"),
                            new a_2("cup", "\u222A"),
                            new a_2("cap", "\u2229"),
                            new a_2("times", "\u00D7"),
                            new a_2("subset", "\u2282"),
                            new a_2("subseteq", "\u2286"),
                            new a_2("supset", "\u2283"),
                            new a_2("supseteq", "\u2287"),
                            new a_2("notsubset", "\u2284"),
                            new a_2("notsupset", "\u2285"),
                            new a_2("in", "\u2208"),
                            new a_2("notin", "\u2209"),
                            new a_2("ni", "\u220B"),
                            new a_2("owns", "\u220B"),
                            new a_2("notni", "\u220C"),
                            new a_2("aleph", "\u2135"),
                            new a_2("beth", "\u2136"),
                            new a_2("wedge", "\u2227"),
                            new a_2("vee", "\u2228"),
                            new a_2("not", "\u00AC"),
                            new a_2("forall", "\u2200"),
                            new a_2("exists", "\u2203"),
                            new a_2("nexists", "\u2204")
            };
                this.symbols = j_2.I0(symbolPairs);
                // Matching is by whole key, so after the merge "Pi" from the letter table and
                // "PiPi" from this table stay separate entries.
                a_2[] styleSymbolPairs = new a_2[] {
                            new a_2("CC", "\u2102"),
                            new a_2("HH", "\u210D"),
                            new a_2("NN", "\u2115"),
                            new a_2("QQ", "\u211A"),
                            new a_2("RR", "\u211D"),
                            new a_2("ZZ", "\u2124"),
                            new a_2("DD", "\u2145"),
                            new a_2("PP", "\u2119"),
                            new a_2("PiPi", "\u213F"),
                            new a_2("GammaGamma", "\u213E")
            };
                this.fractionSlash = j_2.I0(styleSymbolPairs);
                // A word spelling and a punctuation spelling often share one value, for example
                // "geq" and ">=", or "leq" and "<=".
                a_2[] compareSymbolPairs = new a_2[] {
                            new a_2("neq", "\u2260"),
                            new a_2("=/=", "\u2260"),
                            new a_2("equiv", "\u2261"),
                            new a_2("==", "\u2261"),
                            new a_2("approx", "\u2248"),
                            new a_2("propto", "\u221D"),
                            new a_2(">=", "\u2265"),
                            new a_2("geq", "\u2265"),
                            new a_2(">>", "\u226B"),
                            new a_2("<=", "\u2264"),
                            new a_2("leq", "\u2264"),
                            new a_2("<<", "\u226A"),
                            new a_2("simeq", "\u2243"),
                            new a_2("cong", "\u2245")
            };
                this.fracWord = j_2.I0(compareSymbolPairs);
                // "partial" and "dd" share one value.
                a_2[] derivativeSymbolPairs = new a_2[] {
                            new a_2("partial", "\u2202"),
                            new a_2("dd", "\u2202"),
                            new a_2("int", "\u222B"),
                            new a_2("oint", "\u222E"),
                            new a_2("iint", "\u222C"),
                            new a_2("iiint", "\u222D"),
                            new a_2("nabla", "\u2207"),
                            new a_2("square", "\u25A1")
            };
                this.fracPattern = j_2.I0(derivativeSymbolPairs);
                // This table covers fewer letters than the superscript table. c, d, f, g, q, w, z
                // and all uppercase letters have no entry, so convertScript, convertScriptArgs and
                // convertFraction leave them unchanged in subscripts.
                a_2[] subscriptPairs =
                        new a_2[]{
                            new a_2('0', (char) 8320),
                            new a_2('1', (char) 8321),
                            new a_2('2', (char) 8322),
                            new a_2('3', (char) 8323),
                            new a_2('4', (char) 8324),
                            new a_2('5', (char) 8325),
                            new a_2('6', (char) 8326),
                            new a_2('7', (char) 8327),
                            new a_2('8', (char) 8328),
                            new a_2('9', (char) 8329),
                            new a_2('+', (char) 8330),
                            new a_2('-', (char) 8331),
                            new a_2('=', (char) 8332),
                            new a_2('(', (char) 8333),
                            new a_2(')', (char) 8334),
                            new a_2('<', (char) 753),
                            new a_2('>', (char) 754),
                            new a_2('a', (char) 8336),
                            new a_2('b', (char) 7526),
                            new a_2('e', (char) 8337),
                            new a_2('h', (char) 8341),
                            new a_2('i', (char) 7522),
                            new a_2('j', (char) 11388),
                            new a_2('k', (char) 8342),
                            new a_2('l', (char) 8343),
                            new a_2('m', (char) 8344),
                            new a_2('n', (char) 8345),
                            new a_2('o', (char) 8338),
                            new a_2('p', (char) 8346),
                            new a_2('r', (char) 7523),
                            new a_2('s', (char) 8347),
                            new a_2('t', (char) 8348),
                            new a_2('u', (char) 7524),
                            new a_2('v', (char) 7525),
                            new a_2('x', (char) 8339),
                            new a_2('y', (char) 7527)
            };
                this.subscripts = j_2.I0(subscriptPairs);
                // Keys include punctuation runs such as "->", "--" and "---". "--" shares a value
                // with "endash", and "---" shares one with "emdash".
                a_2[] commandSymbolPairs = new a_2[] {
                            new a_2("degree", "\u00B0"),
                            new a_2("deg", "\u00B0"),
                            new a_2("infty", "\u221E"),
                            new a_2("->", "\u2192"),
                            new a_2("<-", "\u2190"),
                            new a_2("sqrt", "\u221A"),
                            new a_2("nmid", "\u2224"),
                            new a_2("perp", "\u22A5"),
                            new a_2("cdot", "\u22C5"),
                            new a_2("div", "\u00F7"),
                            new a_2("pm", "\u00B1"),
                            new a_2("mp", "\u2213"),
                            new a_2("circ", "\u2218"),
                            new a_2("angle", "\u2220"),
                            new a_2("oplus", "\u2295"),
                            new a_2("otimes", "\u2297"),
                            new a_2("oslash", "\u2298"),
                            new a_2("hbar", "\u210F"),
                            new a_2("mho", "\u2127"),
                            new a_2("endash", "\u2013"),
                            new a_2("--", "\u2013"),
                            new a_2("emdash", "\u2014"),
                            new a_2("---", "\u2014"),
                            new a_2("dots", "\u2026"),
                            new a_2("cdots", "\u22EF"),
                            new a_2("vdots", "\u22EE")
            };
                this.bracedPattern = j_2.I0(commandSymbolPairs);
                // Keys are the literal text "n/d", plus the lone "1/". convertFraction returns
                // these entries as they are and builds a fraction from script chars only when the
                // token has no entry. This table is not part of the merged map.
                a_2[] fractionPairs = new a_2[]{
                            new a_2("1/", "\u215F"),
                            new a_2("1/2", "\u00BD"),
                            new a_2("1/3", "\u2153"),
                            new a_2("1/4", "\u00BC"),
                            new a_2("1/5", "\u2155"),
                            new a_2("1/6", "\u2159"),
                            new a_2("1/7", "\u2150"),
                            new a_2("1/8", "\u215B"),
                            new a_2("1/9", "\u2151"),
                            new a_2("1/10", "\u2152"),
                            new a_2("2/3", "\u2154"),
                            new a_2("2/5", "\u2156"),
                            new a_2("3/4", "\u00BE"),
                            new a_2("3/5", "\u2157"),
                            new a_2("3/8", "\u215C"),
                            new a_2("4/5", "\u2158"),
                            new a_2("5/6", "\u215A"),
                            new a_2("5/8", "\u215D"),
                            new a_2("7/8", "\u215E")
            };
                this.commandPattern = j_2.I0(fractionPairs);
                break;
            default:
                // The nested instance supplies every table, and this instance reads them back
                // through casts to CyleNiaConverter and LinkedHashMap.
                CyleNiaConverter tableSet = new CyleNiaConverter(1);
                this.tables = tableSet;
                // The merge below takes six of the nine mode-1 tables. The two script tables and
                // the fraction table stay out of it and are read directly from the nested instance
                // by the script and fraction steps.
                this.symbols = new LatexSymbols();
                // all word-to-symbol tables merged into one lookup
                this.subscripts = j_2.J0(j_2.J0(j_2.J0(j_2.J0(j_2.J0((LinkedHashMap) tableSet.tables,
                        (LinkedHashMap) tableSet.symbols), (LinkedHashMap) tableSet.fractionSlash),
                        (LinkedHashMap) tableSet.fracWord), (LinkedHashMap) tableSet.fracPattern),
                        (LinkedHashMap) tableSet.bracedPattern);
                // convertFraction places this string between the superscript numerator and the
                // subscript denominator.
                this.fractionSlash = "\u2044";
                // The doubled backslashes are Java string escapes, so this string reads
                // \\frac\{.+\}\{.+\}. The next two strings describe a backslash command followed
                // by a braced, possibly empty run of letters, and a bare backslash command.
                this.fracPattern = new d_2("\\\\frac\\{.+\\}\\{.+\\}");
                this.bracedPattern = new d_2("\\\\[a-zA-Z]+\\{[a-zA-Z]*\\}");
                this.commandPattern = new d_2("\\\\[a-zA-Z]+");
                // Each plain-syntax word in convertDelimited is compared against this word; it is
                // not a key in any table.
                this.fracWord = "frac";
                break;
        }
    }

    /**
     * Reports whether word holds target followed directly by a non-space run. With
     * shouldEndAtWhitespace set, the whole word is searched, and the text after target must hold
     * no space, tab or newline. Otherwise word must end with suffix, the suffix is cut off first,
     * and only a newline after target causes a rejection.
     */
    public static boolean matchesCommand(String word, String target, String suffix, boolean shouldEndAtWhitespace) {
        if (shouldEndAtWhitespace && (word.length() <= target.length())) {
            return false;
        }
        if (!shouldEndAtWhitespace && (word.length() <= suffix.length())) {
            return false;
        }
        // In suffix mode the word must be strictly longer than target and suffix together, which
        // leaves room for at least one char between them. For example, target "$$" with suffix
        // "$$" needs a length of 5 or more.
        if (!shouldEndAtWhitespace && (word.length() <= target.length() + suffix.length())) {
            return false;
        }
        if (!shouldEndAtWhitespace) {
            // Compares the last suffix.length() chars of word with suffix one by one, and any
            // mismatch causes a rejection.
            for (int i = 0; i < suffix.length(); i++) {
                if (word.charAt((word.length() - suffix.length()) + i) != suffix.charAt(i)) {
                    return false;
                }
            }
        }
        // Only suffix mode trims, so the suffix takes no part in the target search or in the later
        // checks.
        String substring = shouldEndAtWhitespace ? word : word.substring(0, word.length() - suffix.length());
        // A result of -1 means no match; any other result is used as the index where target
        // starts.
        int fracIndex = h_2.U0(substring, target, 6);
        if (fracIndex == -1) {
            return false;
        }
        // Some char must follow target, and it must not be a space (text ending in the marker,
        // such as "Wait..", has nothing to convert).
        if (target.length() + fracIndex == substring.length()) {
            return false;
        }
        // Example: with substring "x$$ab" and target "$$" found at 1, target.length() + fracIndex
        // is 3. That is below the length 5, and charAt(3) is 'a', so the checks go on.
        char charAfter = substring.charAt(target.length() + fracIndex);
        if (charAfter == ' ') {
            return false;
        }
        // rest starts at the char right after target and runs to the end of substring.
        String rest = substring.substring(target.length() + fracIndex);
        if (h_2.M0(rest, '\n')) {
            return false;
        }
        // Only whitespace mode also rejects spaces and tabs anywhere in rest. Suffix mode allows
        // them anywhere after the first char.
        if (shouldEndAtWhitespace) {
            if (h_2.M0(rest, ' ')) {
                return false;
            }
            if (h_2.M0(rest, '\t')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rewrites str around scriptKind. The parts come from h_2.a1 with scriptKind as its only char.
     * Every char of the part that m_2.O0 picks is looked up in map, and that part is passed to
     * m_2.N0 together with the first parts.size()-1 parts. str comes back untouched when h_2.M0
     * reports false.
     */
    public static String convertScript(String str, char scriptKind, LinkedHashMap map) {
        if (!h_2.M0(str, scriptKind)) {
            return str;
        }

        List parts = h_2.a1(str, new char[] { scriptKind });

        CharSequence last = (CharSequence) m_2.O0(parts);
        ArrayList converted = new ArrayList(last.length());

        // Each char is autoboxed to Character, which matches the char-keyed script tables. A char
        // with no entry is kept as it is; for example, 'q' stays 'q' with the subscript table.
        for (int i = 0; i < last.length(); ++i) {
            Character ch = (Character) map.get(last.charAt(i));
            if (ch == null) {
                ch = last.charAt(i);
            }
            converted.add(ch);
        }

        // takeN is one less than the part count, so 3 parts give 2; the clamp to 0 covers an empty
        // list.
        int takeN = parts.size() - 1;
        // Ensure the number of elements is valid
        if (takeN < 0) takeN = 0;
        if (takeN < 0) {
            throw new IllegalArgumentException("Requested element count " + takeN + " is less than zero.");
        }

        // o_2.a is used when takeN is 0, which means the list holds at most one part.
        List rest = o_2.a;
        if (takeN != 0) {
            if (takeN >= parts.size()) {
                rest = m_2.R0(parts);
            } else if (takeN == 1) {
                if (parts.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                rest = i_2.d0(parts.get(0));
            } else {
                // Copies the first takeN parts in iteration order and stops once count reaches
                // takeN, so the final part is left out.
                ArrayList result = new ArrayList(takeN);
                int count = 0;
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    result.add(it.next());
                    if (++count == takeN) {
                        break;
                    }
                }
                int size = result.size();
                if (size != 0) {
                    rest = size != 1 ? result : i_2.d0(result.get(0));
                }
            }
        }

        return m_2.N0(m_2.P0(converted, rest), "", null, null, null, 62);
    }

    /**
     * Handles each scriptKind argument in LaTeX form. For every part after the first, a leading
     * {...} group has all its chars mapped; otherwise only the first char is mapped. parts.get(0)
     * passes through unchanged, and str comes back as it is when h_2.M0 reports false.
     */
    public static String convertScriptArgs(String str, char scriptKind, LinkedHashMap map) {
        if (!h_2.M0(str, scriptKind)) {
            return str;
        }

        List parts = h_2.a1(str, new char[] { scriptKind });

        Iterable rest;
        // takeN counts the parts after parts.get(0); 0 or less means there is nothing to convert.
        int takeN = parts.size() - 1;
        if (takeN <= 0) {
            rest = o_2.a;
        } else if (takeN == 1) {
            rest = i_2.d0(m_2.O0(parts));
        } else {
            ArrayList result = new ArrayList(takeN);
            // Both branches copy index 1 to the end. RandomAccess lists are read by index, and
            // other lists through a list iterator that starts at 1, which avoids repeated get
            // calls on a linked list.
            if (parts instanceof RandomAccess) {
                int size = parts.size();
                for (int i = 1; i < size; ++i) {
                    result.add(parts.get(i));
                }
            } else {
                Iterator it = parts.listIterator(1);
                while (it.hasNext()) {
                    result.add(it.next());
                }
            }
            rest = result;
        }

        // One converted string is added for each element of rest, in order.
        ArrayList newParts = new ArrayList(j_2.H0(rest));
        Iterator it = rest.iterator();

        while (it.hasNext()) {
            // Elements are cast to String, so any other element type throws ClassCastException.
            String part = (String) it.next();
            String converted;
            // An empty part, left by a scriptKind char at the end or twice in a row, has no '}'.
            if (part.isEmpty() || part.charAt(0) == '{') {
                int endIndex = h_2.Q0(part, '}', false, 6);
                // If a part is empty or opens with a brace but endIndex is -1, the scriptKind char
                // is put back in front of the part and nothing in it is mapped.
                if (endIndex == -1) {
                    converted = scriptKind + part;
                } else {
                    // inside is the text between the opening brace at 0 and the '}' at endIndex.
                    // For "{ab}c" with endIndex 3 it is "ab", and each of its chars is mapped.
                    String inside = part.substring(1, endIndex);
                    ArrayList chars = new ArrayList(inside.length());
                    for (int i = 0; i < inside.length(); ++i) {
                        Character ch = (Character) map.get(inside.charAt(i));
                        if (ch == null) {
                            ch = inside.charAt(i);
                        }
                        chars.add(ch);
                    }
                    converted = h_2.X0(part, endIndex + 1, m_2.N0(chars, "", null, null, null, 62)).toString();
                }
            } else {
                // Without braces, only the first char counts as the argument. For example, with
                // '^' and part "2x", only '2' is looked up and 'x' never is.
                char first = part.charAt(0);
                Character mapped = (Character) map.get(first);
                converted = h_2.X0(part, 1, String.valueOf(mapped != null ? mapped : first)).toString();
            }
            newParts.add(converted);
        }

        // parts.get(0) is never mapped. get(0) throws IndexOutOfBoundsException if h_2.a1 returned
        // an empty list.
        return m_2.N0(m_2.P0(newParts, i_2.d0(parts.get(0))), "", null, null, null, 62);
    }

    /**
     * This needs a default-mode instance. this.tables is cast to CyleNiaConverter and
     * this.fractionSlash to String, and both casts fail with ClassCastException on a mode-1
     * instance.
     */
    public final String convertFraction(String token) {
        // A token without '/' (as h_2.M0 judges) is returned unchanged, so only tokens with a
        // slash reach a table.
        if (!h_2.M0(token, '/')) {
            return token;
        }
        CyleNiaConverter tableSet = (CyleNiaConverter) this.tables;
        // A whole-token hit in the fraction table wins; for example, "3/4" returns its entry
        // directly. LinkedHashMap extends HashMap, so the cast holds.
        String result = (String) ((HashMap) tableSet.commandPattern).get(token);
        if (result == null) {
            // Only parts.get(0) and parts.get(1) are read, so any further parts are dropped.
            // get(1) throws IndexOutOfBoundsException if h_2.a1 yields fewer than two parts.
            List parts = h_2.a1(token, new char[]{'/'});
            String num = (String) parts.get(0);
            String den = (String) parts.get(1);

            // numerator in superscript, denominator in subscript
            ArrayList numChars = new ArrayList(num.length());
            // For "3/7", which has no table entry, '3' is mapped through the superscript table and
            // '7' through the subscript table of the nested instance.
            for (int i = 0; i < num.length(); ++i) {
                Character ch = (Character) tableSet.superscripts.get(num.charAt(i));
                if (ch == null) {
                    ch = num.charAt(i);
                }
                numChars.add(ch);
            }
            String numerator = m_2.N0(numChars, "", null, null, null, 62);

            ArrayList denChars = new ArrayList(den.length());
            for (int i = 0; i < den.length(); ++i) {
                Character ch = (Character) tableSet.subscripts.get(den.charAt(i));
                if (ch == null) {
                    ch = den.charAt(i);
                }
                denChars.add(ch);
            }
            String denominator = m_2.N0(denChars, "", null, null, null, 62);

            // For "3/7" the result is the mapped '3', then the slash string, then the mapped '7'.
            // A char missing from its table stays as typed, for example a 'q' in the denominator.
            result = numerator + (String) this.fractionSlash + denominator;
        }

        return result;
    }

    /**
     * Runs one token through a fixed chain: whole-token override, '^' then '_' script conversion,
     * convertFraction, the merged word map, operator padding, then the accents and commands maps
     * of LatexSymbols. Each step sees the previous step's output, so a later table can rewrite
     * what an earlier one produced.
     */
    public final String convertToken(String token, Parameters param) {
        // On a default instance this map is null unless it was set from outside, and then this
        // step is skipped.
        LinkedHashMap overrides = this.superscripts;
        if (overrides != null) {
            String replaced = (String) overrides.get(token);
            if (replaced != null) {
                token = replaced;
            }
        }

        CyleNiaConverter tableSet = (CyleNiaConverter) this.tables;
        // The merged word lookup needs an exact match of this output, so a word such as "alpha"
        // hits only if none of the script or fraction steps changed it.
        String converted = convertFraction(convertScript(convertScript(token, '^', tableSet.superscripts), '_', tableSet.subscripts));
        String symbol = (String) this.subscripts.get(converted);
        if (symbol != null) {
            converted = symbol;
        }

        // With spaceSeparated off, the plain path uses an empty separator, so operators get their
        // own spaces here. The case labels are the String hash codes of "", "+", "-" and "=" (0,
        // 43, 45, 61), and equals guards against other strings with the same hash. An empty token
        // becomes one space.
        if (!param.spaceSeparated) {
            switch (converted.hashCode()) {
                case 0:
                    if (converted.equals("")) {
                        converted = " ";
                    }
                    break;
                case 43:
                    if (converted.equals("+")) {
                        converted = " + ";
                    }
                    break;
                case 45:
                    if (converted.equals("-")) {
                        converted = " - ";
                    }
                    break;
                case 61:
                    if (converted.equals("=")) {
                        converted = " = ";
                    }
            }
        }

        // The accents map is applied before the commands map, so a value the accents map produced
        // can be looked up again in the commands map.
        if (param.applyStyles) {
            String styled = ((LatexSymbols) this.symbols).accents.get(converted);
            if (styled != null) {
                converted = styled;
            }
        }

        if (param.applyExtraSymbols) {
            String styled = ((LatexSymbols) this.symbols).commands.get(converted);
            if (styled != null) {
                converted = styled;
            }
        }

        return converted;
    }

    /**
     * Converts the text between prefix and suffix in line, and returns head plus the converted
     * body. line comes back unchanged when prefix or suffix is null, when h_2.T0 reports true for
     * either, when the prefix is not found, or when i_2.c judges the converted text equal to the
     * body.
     */
    public final String convertDelimited(String line, Parameters param) {
        String result = line;
        String suffix = param.suffix;
        String prefix = param.prefix;
        if (suffix != null && !h_2.T0(suffix) && prefix != null && !h_2.T0(prefix)) {
            int suffixSize;
            // In singleToken mode the suffix is not cut off: suffixSize 0 makes body run to the
            // end of line. Otherwise line must be at least suffix.length() long, or substring
            // throws StringIndexOutOfBoundsException.
            if (param.singleToken) {
                suffixSize = 0;
            } else {
                suffixSize = suffix.length();
            }

            String notSuffix = line.substring(0, line.length() - suffixSize);
            // The prefix is searched for only in the text before the suffix, and a negative index
            // returns line as it was.
            int prefixIndex = h_2.U0(notSuffix, prefix, 6);
            if (prefixIndex < 0) {
                return line;
            }

            // Example: line "see $$a+b$$" with "$$" as both prefix and suffix, and singleToken
            // off. If the prefix is found at 4, head is "see " and body is line.substring(6, 9),
            // which is "a+b".
            String head = line.substring(0, prefixIndex);
            String body = line.substring(prefix.length() + prefixIndex, line.length() - suffixSize);
            String converted;
            if (param.singleToken) {
                converted = convertToken(body, param);
            } else {
                List words = h_2.a1(body, new char[]{' '});
                converted = "";
                if (!param.latexSyntax) {
                    // separator follows a replacement only when i_2.c(replaced, word) is false.
                    // When it is true, a space follows instead, even with spaceSeparated off.
                    String separator = param.spaceSeparated ? " " : "";
                    // afterFrac carries the "frac" marker to the next word only. A trailing "frac"
                    // with no word after it adds nothing to converted.
                    boolean afterFrac = false;
                    for (String word : (List<String>) words) {
                        // the word after "frac" is read as a fraction
                        if (i_2.c(word, (String) fracWord)) {
                            afterFrac = true;
                            continue;
                        }
                        String replaced;
                        if (afterFrac) {
                            // The word after the marker goes straight to convertFraction, skipping
                            // the override, script steps and word maps of convertToken. The flag
                            // is then cleared, so only one word is affected.
                            replaced = convertFraction(word);
                            afterFrac = false;
                        } else {
                            replaced = convertToken(word, param);
                        }
                        converted = converted + replaced + (i_2.c(replaced, word) ? " " : separator);
                    }
                } else {
                    // LaTeX syntax ignores spaceSeparated: every word gets a trailing space, and
                    // the last one is trimmed below.
                    for (String word : (List<String>) words) {
                        CyleNiaConverter tableSet = (CyleNiaConverter) this.tables;
                        // '^' arguments are handled before '_' arguments, and the command patterns
                        // run on the output of both passes.
                        String scripted = convertScriptArgs(convertScriptArgs(word, '^', tableSet.superscripts), '_', tableSet.subscripts);
                        d_2 commands = (d_2) this.commandPattern;
                        // The bare-command pattern runs twice: with SymbolReplacer kind 0, then
                        // with kind 3 on the first pass's output. The braced pattern with kind 2
                        // runs only when applyStyles is set, and the frac pattern with kind 1 runs
                        // last.
                        String replaced = commands.a(commands.a(scripted, new SymbolReplacer(this, 0)), new SymbolReplacer(this, 3));
                        if (param.applyStyles) {
                            replaced = ((d_2) this.bracedPattern).a(replaced, new SymbolReplacer(this, 2));
                        }
                        converted = converted + ((d_2) this.fracPattern).a(replaced, new SymbolReplacer(this, 1)) + " ";
                    }
                }

                // converted is empty when every word was "frac".
                if (!converted.isEmpty() && x2.i_2.e1(converted) == ' ') {
                    // Drops exactly one char, the trailing space: keep is the length minus one, so
                    // "a b " becomes "a b".
                    int keep = converted.length() - 1;
                    if (keep < 0) {
                        keep = 0;
                    }
                    if (keep < 0) {
                        throw new IllegalArgumentException("Requested character count " + keep + " is less than zero.");
                    }
                    int length = converted.length();
                    converted = converted.substring(0, keep > length ? length : keep);
                }
            }

            // When i_2.c reports converted and body as matching, result stays line with its prefix
            // and suffix. Otherwise, in suffix mode the suffix is dropped and only head plus
            // converted is returned.
            if (!i_2.c(converted, body)) {
                result = head.concat(converted);
            }
        }
        return result;
    }
}
