/*
 * Lists the symbol-list cards. Their ordinals index SymbolsActivity's maps, titles and
 * filledTables, so this order fixes all three.
 */
package app.cylenia;

/**
 * The tables of the symbol list, in the order it shows them.
 */
public enum SymbolName {
    GREEK,
    SETS_AND_LOGIC,
    DOUBLE_STRUCK,
    COMPARISON,
    CALCULUS,
    NAMED_SYMBOLS,
    VULGAR_FRACTIONS,
    LATEX_AND_ADDITIONAL,
    DIACRITICS
}
