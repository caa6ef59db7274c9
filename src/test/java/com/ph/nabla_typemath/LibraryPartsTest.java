/*
 * Exercises, under Robolectric, the library classes the app builds on: the t3 cursor adapter over
 * SQLite, MaterialButtonHelper's background of a ripple over shapes, SavedState parceling and
 * Chip's forwarding of checked changes. setUp builds a fresh three-word table and an adapter whose
 * cursor covers all of it, with query as its filter provider. tearDown swaps in null, which closes
 * that cursor, before it closes the database. The button tests set the helper's public fields and
 * then push them with updateBackground or updateColors.
 */
package com.ph.nabla_typemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.ContextThemeWrapper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.t3;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shape.ShapeModel;
import shape.ShapedDrawable;
import ui.widget.MaterialButtonHelper;
import ui.widget.SavedState;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private Context context;
    private SQLiteDatabase db;
    private t3 adapter;
    private ListView list;

    @Before
    public void setUp() {
        // The AppTheme wrapper lets obtainStyledAttributes resolve colorAccent and colorSurface,
        // the colors the button tests compare against.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A null path gives an in-memory database, so each test starts from exactly these rows;
        // their _ids follow insertion order: alpha 1, beta 2, alder 3.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY, word TEXT)");
        for (String w : new String[]{"alpha", "beta", "alder"}) {
            db.execSQL("INSERT INTO words (word) VALUES (?)", new Object[]{w});
        }
        // t3.runQuery hands any filter constraint to this method, so filtering reruns the LIKE
        // query instead of reusing the cursor.
        adapter = new t3(context, android.R.layout.simple_list_item_1, this::query);
        adapter.swapCursor(query(""));
        list = new ListView(context);
        list.setAdapter(adapter);
    }

    @After
    public void tearDown() {
        adapter.swapCursor(null);
        db.close();
    }

    private Cursor query(CharSequence prefix) {
        // Ordering by _id keeps adapter positions in insertion order; for example, prefix "al"
        // becomes "al%" and yields alpha at position 0 and alder at position 1.
        return db.rawQuery("SELECT _id, word FROM words WHERE word LIKE ? ORDER BY _id", new String[]{prefix + "%"});
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void adapterListsRowsWithIdsAndViews() {
        assertEquals(3, adapter.getCount());
        assertEquals(2, adapter.getItemId(1));
        // Position 7 lies past the three rows, and the adapter must answer 0 rather than throw.
        assertEquals(0, adapter.getItemId(7));
        assertEquals("beta", adapter.convertToString((Cursor) adapter.getItem(1)));
        assertEquals("alder", text(adapter.getView(2, null, list)));
        TextView row = (TextView) adapter.getDropDownView(0, null, list);
        assertEquals("alpha", text(row));
        assertSame(row, adapter.getDropDownView(1, row, list));
        assertEquals("beta", text(row));
    }

    @Test
    public void swapClosesOldCursorAndInvalidDataHasNoRows() {
        Cursor old = adapter.cursor;
        adapter.swapCursor(query("b"));
        // Swapping must close the replaced cursor, which is also how tearDown releases the last
        // one.
        assertTrue(old.isClosed());
        assertEquals(1, adapter.getCount());
        // Cursor.deactivate tells registered DataSetObservers that the data is invalid, the call
        // m2_2 turns into dataValid = false; while the data is invalid the adapter must report no
        // rows and build no views, and requery brings back the one row.
        adapter.cursor.deactivate();
        assertEquals(0, adapter.getCount());
        assertNull(adapter.getDropDownView(0, null, list));
        adapter.cursor.requery();
        assertEquals(1, adapter.getCount());
        adapter.swapCursor(null);
        assertEquals(0, adapter.getCount());
        assertNull(adapter.getItem(0));
    }

    @Test
    public void contentChangeRequeries() {
        Uri uri = Uri.parse("content://words");
        // Registering the notification URI lets notifyChange reach the cursor's content observer,
        // whose callback runs through the main looper; the looper is idled before the new gamma
        // row (_id 4, position 3) is expected.
        adapter.cursor.setNotificationUri(context.getContentResolver(), uri);
        db.execSQL("INSERT INTO words (word) VALUES ('gamma')");
        context.getContentResolver().notifyChange(uri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getCount());
        assertEquals("gamma", text(adapter.getView(3, null, list)));
    }

    @Test
    public void filteringNarrowsRows() {
        // The constraint reaches query, so "al%" keeps alpha and alder, and position 1 is alder.
        adapter.getFilter().filter("al");
        assertEquals(2, adapter.getCount());
        assertEquals("alder", adapter.getFilter().convertResultToString(adapter.getItem(1)));
    }

    @Test
    public void buttonBackgroundIsRippleOverTwoShapes() {
        MaterialButtonHelper h = new MaterialButton(context).helper;
        assertTrue(h.button.getBackground() instanceof RippleDrawable);
        assertSame(h.rippleDrawable, h.button.getBackground());
        assertNotSame(h.getShape(false), h.getShape(true));
        // MaterialButton's constructor tints the button with this same theme accent, so the fill
        // shape must carry it, the other shape stays transparent, and the ripple mask is the
        // ripple layer the helper reports.
        int accent = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent}).getColor(0, 0);
        assertEquals(accent, h.getShape(false).fillColor);
        assertEquals(Color.TRANSPARENT, h.getShape(true).fillColor);
        assertSame(h.rippleMask, h.getRippleLayer());
    }

    @Test
    public void strokeReachesTheRightLayers() {
        MaterialButtonHelper h = new MaterialButton(context).helper;
        // The width goes to both shapes but the color goes only to the fill shape; the second
        // shape's stroke stays transparent while the button is not elevated, and updateColors
        // alone refreshes the color without a rebuild.
        h.strokeWidth = 3;
        h.strokeColor = ColorStateList.valueOf(Color.RED);
        h.updateBackground();
        assertEquals(3, h.getShape(false).drawableState.strokeWidth);
        assertEquals(Color.RED, h.getShape(false).strokeColor);
        assertEquals(3, h.getShape(true).drawableState.strokeWidth);
        assertEquals(Color.TRANSPARENT, h.getShape(true).strokeColor);
        h.strokeColor = ColorStateList.valueOf(Color.BLUE);
        h.updateColors();
        assertEquals(Color.BLUE, h.getShape(false).strokeColor);
    }

    @Test
    public void elevatedButtonStrokesWithSurfaceColor() {
        MaterialButtonHelper h = new MaterialButton(context).helper;
        int surface = context.obtainStyledAttributes(new int[]{R.attr.colorSurface}).getColor(0, 0);
        // With elevated set, the second shape's stroke takes colorSurface, and a full rebuild
        // keeps it.
        h.elevated = true;
        h.updateColors();
        assertEquals(surface, h.getShape(true).strokeColor);
        h.updateBackground();
        assertEquals(surface, h.getShape(true).strokeColor);
    }

    @Test
    public void updatePaddingShiftsByInsetChange() {
        MaterialButtonHelper h = new MaterialButton(context).helper;
        // Worked numbers: top and bottom padding of 10 plus insets of 4 and 6 give 14 and 16, the
        // start padding stays 5, and the ripple's first layer reports a top padding of 4. Once
        // initialized is set, insets of 8 and 6 shift the top by 8 − 4 to 18, and the same
        // RippleDrawable stays in place.
        h.button.setPaddingRelative(5, 10, 5, 10);
        h.updatePadding(4, 6);
        assertEquals(14, h.button.getPaddingTop());
        assertEquals(16, h.button.getPaddingBottom());
        assertEquals(5, h.button.getPaddingStart());
        Rect insets = new Rect();
        h.rippleDrawable.getDrawable(0).getPadding(insets);
        assertEquals(4, insets.top);
        RippleDrawable built = h.rippleDrawable;
        h.initialized = true;
        h.updatePadding(8, 6);
        assertEquals(18, h.button.getPaddingTop());
        assertSame(built, h.rippleDrawable);
    }

    @Test
    public void shapeModelReachesAllThreeShapes() {
        MaterialButtonHelper h = new MaterialButton(context).helper;
        ShapeModel model = new ShapeModel(9);
        h.updateShapeAppearanceModel(model);
        assertSame(model, h.getShape(false).model);
        assertSame(model, h.getShape(true).model);
        assertSame(model, ((ShapedDrawable) h.getRippleLayer()).model);
    }

    @Test
    public void checkedSurvivesParcel() {
        for (boolean checked : new boolean[]{true, false}) {
            // Both values are run so that a field stuck at one value fails. The parcel is written
            // by hand in the order the creator reads it, the super state and then an int for
            // checked, and it is rewound before reading.
            Parcel in = Parcel.obtain();
            in.writeParcelable(AbsSavedState.EMPTY_STATE, 0);
            in.writeInt(0);
            in.setDataPosition(0);
            SavedState state = SavedState.CREATOR.createFromParcel(in);
            state.checked = checked;
            Parcel out = Parcel.obtain();
            state.writeToParcel(out, 0);
            out.setDataPosition(0);
            SavedState back = SavedState.CREATOR.createFromParcel(out);
            assertEquals(checked, back.checked);
            assertSame(AbsSavedState.EMPTY_STATE, back.superState);
        }
    }

    @Test
    public void chipForwardsCheckedChanges() {
        Chip chip = new Chip(context);
        chip.setChecked(true);
        List<Boolean> seen = new ArrayList<>();
        chip.setOnCheckedChangeListener((view, checked) -> seen.add(checked));
        chip.setChecked(false);
        chip.toggle();
        assertEquals(List.of(false, true), seen);
    }
}
