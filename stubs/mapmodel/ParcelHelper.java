/*
 * Stand-in for Play Services' parcel helpers (the maps binder's zzc): reading an optional
 * parcelable (an int flag, then the value) and checking that a transaction read all its data.
 */
package mapmodel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
