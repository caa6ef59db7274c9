/*
 * Base for saved states that nest the superclass's state. The constructor reads that state first,
 * with the given loader or else this class's own loader. describeContents reports no special
 * contents.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved state over the state of the superclass, which subclasses write first. */
public abstract class ParcelableState implements Parcelable {
    public Parcelable superState;

    protected ParcelableState(Parcel parcel, ClassLoader loader) {
        superState = parcel.readParcelable(loader != null ? loader : getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
