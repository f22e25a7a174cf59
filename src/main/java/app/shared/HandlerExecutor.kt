/*
 * Posts each task to the Handler, so it runs on that handler's looper thread.
 */
package app.shared

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs tasks on a Handler's thread. */
class HandlerExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        // post returns false once the looper is quitting.
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
