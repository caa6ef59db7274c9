/*
 * Contract that CursorFilter uses: produce a cursor for a constraint, read and replace the current
 * cursor, and turn a row into text.
 */
package database.cursor;

import android.database.Cursor;

public interface CursorFilterClient {

    String convertToString(Cursor cursor);

    /** The cursor over the rows that match the constraint. */
    Cursor runQuery(CharSequence constraint);

    Cursor getCursor();

    void swapCursor(Cursor cursor);
}
