/*
 * Expands or collapses a symbol group's card on SymbolsActivity. The first time a group opens, its
 * table is filled with command and symbol rows. The activity's filledTables array, indexed by the
 * SymbolName ordinal, is the shared flag that stops rows being added twice across clicks. Each
 * click animates the change on the card and swaps the expand button's icon to match.
 */
package app.cylenia;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ph.nabla_typemath.R;
import com.ph.nabla_typemath.SymbolsActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import p2.Intrinsics;

public final class SymbolRowClickListener implements View.OnClickListener {
    public final CardView cardView;
    public final SymbolsActivity activity;
    public final SymbolName symName;
    /**
     * Each entry maps a command string to its symbol string. The LinkedHashMap's insertion order
     * sets the row order in the table.
     */
    public final LinkedHashMap symMap;
    public final LinearLayout contentLayout;
    public final ImageButton expandButton;
    public final TableLayout table;

    public SymbolRowClickListener(CardView cardView, SymbolsActivity symbolsActivity, SymbolName symbolName, LinkedHashMap linkedHashMap, LinearLayout linearLayout, ImageButton imageButton, TableLayout tableLayout) {
        this.cardView = cardView;
        this.activity = symbolsActivity;
        this.symName = symbolName;
        this.symMap = linkedHashMap;
        this.contentLayout = linearLayout;
        this.expandButton = imageButton;
        this.table = tableLayout;
    }

    @Override
    public final void onClick(View view) {
        SymbolsActivity symbolsActivity = this.activity;
        Intrinsics.p(symbolsActivity, "this$0");
        SymbolName symbolName = this.symName;
        Intrinsics.p(symbolName, "$symName");
        LinkedHashMap linkedHashMap = this.symMap;
        Intrinsics.p(linkedHashMap, "$symMap");
        CardView cardView = this.cardView;
        // With no card view, nothing happens, not even the table fill. The filled flag stays false
        // until a click arrives with a non-null card.
        if (cardView != null) {
            // Fill the table only once per symbol group
            if (!symbolsActivity.filledTables[symbolName.ordinal()]) {
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String command = (String) entry.getKey();
                    String symbol = (String) entry.getValue();
                    TextView textView = new TextView(symbolsActivity);
                    TextView textView2 = new TextView(symbolsActivity);
                    textView.setText(command);
                    textView2.setText(symbol);
                    // One shared LayoutParams object is applied to both cells and to the row.
                    TableRow.LayoutParams layoutParams = symbolsActivity.rowLayoutParams;
                    textView.setLayoutParams(layoutParams);
                    textView2.setLayoutParams(layoutParams);
                    TableRow tableRow = new TableRow(symbolsActivity);
                    tableRow.setLayoutParams(layoutParams);
                    tableRow.addView(textView);
                    tableRow.addView(textView2);
                    TableLayout tableLayout = this.table;
                    // When the table is null the rows are built and then dropped. The flag below
                    // still marks the group as filled, so later clicks never retry.
                    if (tableLayout != null) {
                        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
                symbolsActivity.filledTables[symbolName.ordinal()] = true;
            }
            // The transition is begun before the visibility change so it can capture both the
            // before and after states of the card.
            TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
            LinearLayout linearLayout = this.contentLayout;
            boolean expanded = true;
            // expanded is true only when the content is currently VISIBLE. A null or hidden layout
            // counts as collapsed.
            if (linearLayout == null || linearLayout.getVisibility() != View.VISIBLE) {
                expanded = false;
            }
            if (linearLayout != null) {
                // Toggles the visibility: a visible layout becomes GONE, and anything else
                // becomes VISIBLE.
                linearLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
            }
            // The icon follows the state before the toggle. A card that was expanded and is now
            // collapsing shows expand-more, and a collapsed one shows expand-less. With a null
            // content layout, expanded stays false, so the icon is always expand-less.
            this.expandButton.setImageResource(expanded ? R.drawable.ic_baseline_expand_more_24 : R.drawable.ic_baseline_expand_less_24);
        }
    }
}
