/*
 * Stand-in for the fused-location client's internals (Play services, an outside system not on the
 * class path) under the short names app/dispatch5/DispatchHolder.kt (kind 12, requesting location
 * updates) calls: g_2 = the connected client (k() the features the service offers, A the listener
 * registrations by key, t() the service), v_2 = the service's binder proxy, f_2 = a registration's
 * transport, i_2/j_2/k_2 = the request parcels, c_2 = the result callback, b_2.b = write a value.
 * No service is bound here: t() has no binder unless one is given.
 */
package com.google.android.gms.internal.location

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.binder.BinderProxy
import app.features.ApiFeature
import com.google.android.gms.internal.measurement.x1_2

open class g_2(private val features: Array<ApiFeature>?, private val service: v_2) {
    @JvmField
    val A: HashMap<Any?, Any?> = HashMap()

    fun k(): Array<ApiFeature>? = features

    fun t(): Any = service
}

class v_2(override val remote: IBinder) : BinderProxy {
    override val descriptor: String = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
}

/** A registration's transport: c = the listener holder the updates go to. */
class Transport(@JvmField var c: Any?)

class f_2(@JvmField val holder: x1_2) {
    @JvmField
    val f = Transport(holder.e())
}

/** A registration update: op, the previous and new registrations, and the listener tag. */
class i_2(
    @JvmField val op: Int,
    @JvmField val previous: f_2?,
    @JvmField val registration: f_2?,
    @JvmField val pendingIntent: Any?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(op)
        dest.writeString(tag)
    }
}

/** A location request with its client options. */
class j_2(
    @JvmField val request: Any?,
    @JvmField val clients: Any?,
    @JvmField val hideFromAppOps: Boolean,
    @JvmField val forceCoarse: Boolean,
    @JvmField val throttleExempt: Boolean,
    @JvmField val moduleId: Boolean,
    @JvmField val maxUpdateAgeMillis: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(maxUpdateAgeMillis)
    }
}

/** A location update request: op, the request, the registration, its result callback and tag. */
class k_2(
    @JvmField val op: Int,
    @JvmField val request: j_2?,
    @JvmField val pendingIntent: Any?,
    @JvmField val registration: f_2?,
    @JvmField val callback: Any?,
    @JvmField val resultCallback: c_2?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(op)
        dest.writeString(tag)
    }
}

/** The callback that completes [source] when the service answers for [registration]. */
class c_2(@JvmField val source: Any?, @JvmField val registration: f_2)

object b_2 {
    /** Writes [value] behind a presence flag: 0 for null, else 1 then the value. */
    @JvmStatic
    fun b(parcel: Parcel, value: Any?) {
        if (value == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        if (value is Parcelable) value.writeToParcel(parcel, 0) else parcel.writeString(value.toString())
    }
}
