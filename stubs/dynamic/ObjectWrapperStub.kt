/*
 * Stand-in for Play Services' dynamic ObjectWrapper (IObjectWrapper.Stub) that the Google Maps
 * stand-in passes across its binder calls: a local binder holding one value; asInterface gives it
 * back from a binder read out of a parcel.
 */
package dynamic

import android.os.Binder
import android.os.IBinder

class ObjectWrapperStub(
    @JvmField val value: Any?,
) : Binder() {
    companion object {
        @JvmStatic
        fun asInterface(binder: IBinder?): ObjectWrapperStub? = binder as? ObjectWrapperStub
    }
}
