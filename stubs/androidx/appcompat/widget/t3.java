// Stands in for AppCompat's shrunk resource cursor adapter: rows from layout i, text of column 1.
package androidx.appcompat.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FilterQueryProvider;
import android.widget.TextView;

import database.cursor.CursorAdapter;

public class t3 extends CursorAdapter {
    public int i;
    public LayoutInflater j;
    public final FilterQueryProvider queryProvider;

    /** The row layout holds a TextView with id android.R.id.text1 (or is one). */
    public t3(Context context, int layout, FilterQueryProvider queryProvider) {
        super(context);
        i = layout;
        j = LayoutInflater.from(context);
        this.queryProvider = queryProvider;
    }

    @Override
    public View newView(ViewGroup parent) {
        return j.inflate(i, parent, false);
    }

    @Override
    public void bindView(View view, Cursor c) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(convertToString(c));
    }

    /** The row's text is its column 1, the one after _id. */
    @Override
    public String convertToString(Cursor c) {
        return c == null ? "" : c.getString(1);
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        return queryProvider == null ? cursor : queryProvider.runQuery(constraint);
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }
}
