/*
 * Stand-in for Play Services' parcel writer helpers (zzc) as the maps calls use them: optional
 * parcelables (a flag, then the value) and binders.
 */
package parcels;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes [value] as a binder: an IBinder as is, an IInterface through asBinder(), else null. */
    public static void writeBinder(Parcel parcel, Object value) {
        parcel.writeStrongBinder(value instanceof IBinder ? (IBinder) value
                : value instanceof IInterface ? ((IInterface) value).asBinder() : null);
    }
}
