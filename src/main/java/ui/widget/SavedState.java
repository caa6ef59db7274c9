package ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.o3;

import savedstate.ParcelableState;

/**
 * 체크 상태를 함께 저장하는 버튼의 저장된 상태.
 */
public final class SavedState extends ParcelableState {

    /**
     * 버튼이 체크되었는지 여부.
     */
    public boolean checked;

    /**
     * {@link SavedState} 생성자.
     *
     * @param parcel 상태를 읽어올 Parcel.
     * @param loader 클래스 로더, <code>null</code>일 수 있다.
     */
    public SavedState(Parcel parcel, ClassLoader loader) {
        // The superclass reads its part first. The read order must match the write order in
        // writeToParcel.
        super(parcel, loader);

        if (loader == null) loader = SavedState.class.getClassLoader();

        // Any stored value other than 1 reads as unchecked.
        checked = parcel.readInt() == 1;
    }

    /**
     * Parcel에서 {@link SavedState}를 만드는 생성기.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new o3(7);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Must stay in step with the constructor: the super state first, then checked as 1 or 0.
        parcel.writeParcelable(superState, flags);

        parcel.writeInt(checked ? 1 : 0);
    }
}
