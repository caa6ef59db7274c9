/*
 * Builds the symbol list as one card per SymbolName, each titled from R.array.symbol_titles and
 * paired with one map. The maps come from a mode-1 CyleNiaConverter and from LatexSymbols. Each
 * card's SymbolRowClickListener gets the card, its content, expand and table views, its map and
 * this activity, which exposes filledTables and rowLayoutParams.
 */
package com.ph.nabla_typemath;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.LinkedHashMap;

import app.cylenia.CyleNiaConverter;
import app.cylenia.LatexSymbols;
import app.cylenia.SymbolName;
import app.cylenia.SymbolRowClickListener;

public class SymbolsActivity extends Activity {
    /**
     * Holds one flag per SymbolName ordinal; all are false at start.
     */
    public final boolean[] filledTables = new boolean[SymbolName.values().length];
    /**
     * Width 0 with weight 1 splits a TableRow's width evenly among its cells.
     */
    public final TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symbols);
        // A mode-1 converter holds the tables under the field names its constructor's comment gives.
        CyleNiaConverter tableSet = new CyleNiaConverter(1);
        LatexSymbols extra = new LatexSymbols();
        // Indexed by SymbolName ordinal: GREEK takes tableSet.tables, VULGAR_FRACTIONS takes
        // tableSet.commandPattern, LATEX_AND_ADDITIONAL takes extra.commands and DIACRITICS takes
        // extra.accents. A new constant needs a map and a title at the same position.
        Object[] maps = {tableSet.tables, tableSet.symbols, tableSet.fractionSlash, tableSet.fracWord,
                tableSet.fracPattern, tableSet.bracedPattern, tableSet.commandPattern, extra.commands, extra.accents};
        String[] titles = getResources().getStringArray(R.array.symbol_titles);
        LinearLayout list = findViewById(R.id.symbols_list);
        for (SymbolName name : SymbolName.values()) {
            CardView card = (CardView) getLayoutInflater().inflate(R.layout.symbol_card, list, false);
            ((TextView) card.findViewById(R.id.symbol_card_title)).setText(titles[name.ordinal()]);
            card.setOnClickListener(new SymbolRowClickListener(card, this, name, (LinkedHashMap) maps[name.ordinal()],
                    card.findViewById(R.id.symbol_card_content), card.findViewById(R.id.symbol_card_expand),
                    card.findViewById(R.id.symbol_card_table)));
            list.addView(card);
        }
    }
}
