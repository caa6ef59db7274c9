package database.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.t3;

/**
 * Base adapter over a cursor that has an _id column. Every row access is gated by both dataValid
 * and a non-null cursor.
 */
public abstract class CursorAdapter extends BaseAdapter implements Filterable, CursorFilterClient {

    public boolean autoRequery;

    public Cursor cursor;

    public boolean dataValid;

    public int rowIdColumn;

    public CursorContentObserver changeObserver;

    public m2_2 dataSetObserver;

    public CursorFilter filter;

    /**
     * {@link CursorAdapter} 생성자.
     *
     * @param context 호출 측 클래스의 컨텍스트.
     */
    public CursorAdapter(Context context) {
        // On by default, so content changes requery through CursorContentObserver.
        autoRequery = true;
        cursor = null;
        dataValid = false;
        // Stays -1 while there is no cursor. swapCursor sets it from the _id column.
        rowIdColumn = -1;
        changeObserver = new CursorContentObserver(this);
        dataSetObserver = new m2_2(1, this);
    }

    /**
     * 전달된 뷰를 커서의 현재 행 데이터로 채운다.
     *
     * @param view 채울 뷰.
     * @param c 현재 위치가 지정된 커서.
     */
    public abstract void bindView(View view, Cursor c);

    /**
     * 현재 커서를 바꾼다.
     * 이전 커서는 완전히 닫힌다.
     *
     * @param c 새로운 커서. <code>null</code>이 지정될 경우 없는 커서로 생각한다.
     */
    public void swapCursor(Cursor c) {
        Cursor temp;

        // Passing the current cursor again does nothing: no re-registration, no notification and
        // no close.
        if (c == cursor) {
            temp = null;
        } else {
            temp = cursor;

            if (temp != null) {
                // Unregister before the close below, so the old cursor no longer calls back into
                // this adapter.
                if (changeObserver != null) temp.unregisterContentObserver(changeObserver);

                if (dataSetObserver != null) temp.unregisterDataSetObserver(dataSetObserver);
            }

            cursor = c;

            if (c != null) {
                if (changeObserver != null) c.registerContentObserver(changeObserver);

                if (dataSetObserver != null) c.registerDataSetObserver(dataSetObserver);

                // Throws when the cursor has no _id column. By then the field is already replaced
                // and the observers are registered.
                rowIdColumn = c.getColumnIndexOrThrow("_id");
                dataValid = true;

                // 레코드 집합이 변했음을 옵저버에 통지.
                notifyDataSetChanged();
            } else {
                rowIdColumn = -1;
                dataValid = false;

                // 데이터가 더 이상 유효하지 않음을 표시하고,
                // 레코드 집합 옵저버를 통지.
                notifyDataSetInvalidated();
            }
        }

        // The old cursor is closed only after the new one is installed and observers are notified.
        if (temp != null) temp.close();
    }

    /**
     * 커서의 행을 문자열로 바꾼다.
     *
     * @param cursor 현재 위치가 지정된 커서.
     * @return 행을 나타내는 문자열.
     */
    public abstract String convertToString(Cursor cursor);

    /**
     * 새로운 항목 뷰를 만든다.
     *
     * @param parent 만들어진 뷰를 추가할 부모 뷰.
     *
     * @return 만들어진 뷰 객체.
     */
    public abstract View newView(ViewGroup parent);

    @Override
    public final int getCount() {
        // A null cursor, or one marked invalid, reports zero rows.
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * 드롭다운 목록의 항목 뷰를 돌려준다.
     * 재사용할 뷰가 없으면 드롭다운 레이아웃을 새로 펼친다.
     *
     * @param position 목록에서의 데이터 항목 위치.
     * @param convertView 재사용할 뷰, 없으면 <code>null</code>.
     * @param parent 부모 ViewGroup.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (dataValid) {
            cursor.moveToPosition(position);
            View v;
            if (convertView == null) {
                // This branch requires the concrete adapter to be a t3, otherwise the cast throws.
                t3 adapter = (t3) this;
                int layout = adapter.i;
                v = adapter.j.inflate(layout, parent, false);
            } else {
                v = convertView;
            }
            bindView(v, cursor);
            return v;
        } else {
            return null;
        }
    }

    @Override
    public final Filter getFilter() {
        if (filter == null) filter = new CursorFilter(this);

        return filter;
    }

    @Override
    public final Object getItem(int position) {
        if (dataValid && cursor != null) {
            // Returns the shared cursor itself, moved to the row. The next access moves it again.
            cursor.moveToPosition(position);
            return cursor;
        } else {
            return null;
        }
    }


    @Override
    public final long getItemId(int position) {
        if (dataValid && cursor != null) {
            // Reads the row id from the _id column. A position the cursor cannot reach yields 0.
            if (cursor.moveToPosition(position)) return cursor.getLong(rowIdColumn);

            return 0l;
        }
        return 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike getDropDownView, this throws rather than returning null, both when the data is
        // invalid and when the position is out of range.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        View v;
        if (convertView == null) {
            v = newView(parent);
        } else {
            v = convertView;
        }
        bindView(v, cursor);
        return v;
    }
}
