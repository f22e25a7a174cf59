/* Stand-in for Play services' parcel writer (not served): writeBinder(parcel, binder) writes a binder (null allowed). */
package parcels

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

object ParcelHelper {
    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: Any?) {
        parcel.writeStrongBinder(
            when (binder) {
                null -> null
                is IBinder -> binder
                is IInterface -> binder.asBinder()
                else -> null
            },
        )
    }
}
