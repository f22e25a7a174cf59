package player

import android.os.Handler
import android.os.Looper

/** Creates the handlers the listener queue runs on. */
fun interface Clock {
    fun createHandler(looper: Looper, callback: Handler.Callback?): HandlerWrapper

    companion object {
        /** The clock of the device. */
        @JvmField
        val DEFAULT = Clock { looper, callback -> HandlerWrapper(Handler(looper, callback)) }
    }
}
