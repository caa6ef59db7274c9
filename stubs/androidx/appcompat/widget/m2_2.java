// Stands in for AppCompat's shrunk DataSetObserver of its cursor adapter (code 1).
package androidx.appcompat.widget;

import android.database.DataSetObserver;

import database.cursor.CursorAdapter;

public final class m2_2 extends DataSetObserver {
    public final CursorAdapter adapter;

    public m2_2(int code, CursorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
