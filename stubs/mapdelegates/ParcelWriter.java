/* Stand-in: Play Services' parcel writer under the name the circle drawing uses (see parcels.ParcelHelper). */
package mapdelegates;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcels.ParcelHelper.writeParcelable(parcel, value);
    }
}
