/*
 * Builds two lookup maps for the symbol list. commands merges six tables from a mode-1
 * CyleNiaConverter with extra command-to-character pairs, and accents maps accent command names to
 * combining marks. Both are filled once, in the constructor, and SymbolsActivity shows them as its
 * last two cards.
 */
package app.cylenia;

import java.util.LinkedHashMap;

/**
 * The app's two extra tables. commands: LaTeX command names without the backslash, and the
 * additional symbols. accents: accent commands and their combining marks.
 */
public final class LatexSymbols {
    /**
     * Insertion order is kept, so entries appear in the order they are put here. A key put twice
     * keeps its first position and takes the later value.
     */
    public final LinkedHashMap<String, String> commands = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> accents = new LinkedHashMap<>();

    public LatexSymbols() {
        CyleNiaConverter tableSet = new CyleNiaConverter(1);
        for (Object table : new Object[]{tableSet.tables, tableSet.symbols, tableSet.fractionSlash,
                tableSet.fracWord, tableSet.fracPattern, tableSet.bracedPattern}) {
            // Each table is cast unchecked to a string map. A later table's key replaces an
            // earlier one's value in place, so the order of this array decides which value wins.
            commands.putAll((LinkedHashMap<String, String>) table);
        }
        // Flat pairs: even indices are command names and odd indices are characters. The array
        // must have even length, or additional[i + 1] runs past the end.
        String[] additional = {
                "sum", "\u2211", "prod", "\u220F", "coprod", "\u2210", "to", "\u2192",
                "rightarrow", "\u2192", "leftarrow", "\u2190", "leftrightarrow", "\u2194",
                "Rightarrow", "\u21D2", "Leftarrow", "\u21D0", "Leftrightarrow", "\u21D4",
                "uparrow", "\u2191", "downarrow", "\u2193", "mapsto", "\u21A6", "ell", "\u2113",
                "wp", "\u2118", "Re", "\u211C", "Im", "\u2111", "dagger", "\u2020", "ddagger", "\u2021",
                "therefore", "\u2234", "because", "\u2235", "star", "\u22C6", "bullet", "\u2219",
                "sim", "\u223C", "ll", "\u226A", "gg", "\u226B",
                "mathbb{N}", "\u2115", "mathbb{Z}", "\u2124", "mathbb{Q}", "\u211A",
                "mathbb{R}", "\u211D", "mathbb{C}", "\u2102"};
        for (int i = 0; i < additional.length; i += 2) {
            commands.put(additional[i], additional[i + 1]);
        }
        // Uses the same pairing as additional, but these go only into accents, never into
        // commands.
        String[] accentPairs = {"hat", "\u0302", "bar", "\u0304", "vec", "\u20D7", "dot", "\u0307",
                "ddot", "\u0308", "tilde", "\u0303", "acute", "\u0301", "grave", "\u0300",
                "check", "\u030C", "breve", "\u0306"};
        for (int i = 0; i < accentPairs.length; i += 2) {
            accents.put(accentPairs[i], accentPairs[i + 1]);
        }
    }
}
