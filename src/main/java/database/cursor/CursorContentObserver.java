/*
 * Content observer that, in mode 0, re-queries the owning CursorAdapter's cursor when the content
 * changes. It stores whether the re-query succeeded in the adapter's dataValid flag. The
 * constructor sets mode 0; the mode 1 path instead calls c() on its owner.
 */
package database.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.v_2;

/**
 * 커서 내용이 바뀌면 소유 객체에 알리는 옵저버.
 * mode 0에서는 소유한 {@link CursorAdapter}의 커서를 다시 조회하고,
 * mode 1에서는 소유 객체의 c()를 호출한다.
 */
public final class CursorContentObserver extends ContentObserver {
    public final int mode;
    public final Object owner;

    public CursorContentObserver(CursorAdapter owner) {
        // new Handler() binds to the calling thread's Looper, so the constructor needs a thread
        // that has a Looper, and callbacks run on that thread.
        super(new Handler());
        mode = 0;
        this.owner = owner;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (mode) {
            case 0:
                // In mode 0 the adapter also receives changes that it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (mode) {
            case 0:
                CursorAdapter ownerAdapter = (CursorAdapter) owner;

                if (ownerAdapter.autoRequery) {
                    Cursor cursor = ownerAdapter.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        // requery returns false on failure. That marks the data invalid, and the
                        // adapter's getCount then reports 0.
                        ownerAdapter.dataValid = ownerAdapter.cursor.requery();
                    }
                }
                break;
            default: super.onChange(selfChange);
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (mode) {
            case 1:
                v_2 ownerV = (v_2) owner;
                ownerV.c();
                break;
            default:
                super.onChange(selfChange, uri);
        }
    }
}
