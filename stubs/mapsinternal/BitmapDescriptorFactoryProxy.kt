/*
 * Stand-in for Google Maps' internal bitmap-descriptor factory binder (play-services-maps is not on
 * the class path), as app/util3/ListUtils.kt (fromBitmap) calls it: IBitmapDescriptorFactory the
 * interface, BitmapDescriptorFactoryProxy a local version answering transaction 6 (fromBitmap) with
 * a wrapper of the bitmap read from the request parcel, ParcelHelper writing a parcelable the way
 * the Maps proxies do.
 */
package mapsinternal

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import dynamic.ObjectWrapperStub

interface IBitmapDescriptorFactory

open class BitmapDescriptorFactoryProxy : IBitmapDescriptorFactory {
    fun obtainParcel(): Parcel = Parcel.obtain()

    /** Answers [code] 6 (fromBitmap); the request parcel is recycled. */
    fun transact(
        data: Parcel,
        code: Int,
    ): Parcel {
        data.setDataPosition(0)
        val value: Any? =
            if (code == 6 && data.readInt() != 0) Bitmap.CREATOR.createFromParcel(data) else null
        data.recycle()
        val reply = Parcel.obtain()
        reply.writeStrongBinder(ObjectWrapperStub(value))
        reply.setDataPosition(0)
        return reply
    }
}

object ParcelHelper {
    /** Writes a presence flag, then the parcelable (Play Services' zzc.zze form). */
    @JvmStatic
    fun writeParcelable(
        data: Parcel,
        value: Parcelable?,
    ) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }
}
