// Stands in for AppCompat's shrunk Parcelable creator; code 7 makes ui.widget.SavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import ui.widget.SavedState;

public final class o3 implements Parcelable.ClassLoaderCreator<SavedState> {

    public o3(int code) {
        if (code != 7) throw new IllegalArgumentException("no creator for code " + code);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
