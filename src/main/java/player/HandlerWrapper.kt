package player

import android.os.Handler
import android.os.Message

/** A handler on the queue's thread. */
class HandlerWrapper(@JvmField val handler: Handler) {

    /** A reusable holder of a message to send. */
    class SystemMessage {
        @JvmField
        var message: Message? = null

        fun recycle() {
            message = null
        }
    }

    companion object {
        @JvmStatic
        fun obtainSystemMessage(): SystemMessage = SystemMessage()
    }
}
