package app.remote

import android.os.DeadObjectException

/** A call run on a connected remote client; [taskSource] is completed with its answer. */
interface RemoteInvocation {
    @Throws(DeadObjectException::class)
    fun accept(client: Any?, taskSource: Any?)
}

/** The key a listener is registered under: the listener and its type name. */
class ListenerId(@JvmField val listener: Any?, @JvmField val type: String)
