package app.binder

import android.os.IBinder
import android.os.Parcel

/** A remote service reached through its binder: obtainData() starts a request parcel, transact() sends it with a call code. */
interface BinderProxy {
    val remote: IBinder
    val descriptor: String

    fun obtainData(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
