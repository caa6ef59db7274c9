/*
 * Runs a text constraint against a CursorFilterClient. performFiltering asks the client for a
 * matching cursor on the Filter's worker thread, and publishResults hands that cursor back on the
 * UI thread through swapCursor.
 */
package database.cursor;

import android.database.Cursor;
import android.widget.Filter;

/** Filters a {@link CursorFilterClient} by asking it for the cursor that matches the constraint. */
public final class CursorFilter extends Filter {
    public final CursorFilterClient client;

    public CursorFilter(CursorFilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object result) {
        return client.convertToString((Cursor) result);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = client.runQuery(constraint);
        FilterResults results = new FilterResults();
        // A null cursor counts as zero results and is still passed through as the value.
        results.count = cursor == null ? 0 : cursor.getCount();
        results.values = cursor;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // A failed query publishes no cursor and leaves the current one in place.
        Cursor cursor = (Cursor) results.values;
        // Swapping in the cursor the client already holds is skipped.
        if (cursor != null && cursor != client.getCursor()) client.swapCursor(cursor);
    }
}
