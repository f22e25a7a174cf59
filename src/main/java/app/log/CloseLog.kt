package app.log

import android.util.Log

/** The chat SDK's log: errors and warnings carry their exception, debug lines plain text. */
object CloseLog {

    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    fun w(tag: String, throwable: Throwable) {
        Log.w(tag, throwable.message, throwable)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
