package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executors for task listeners.
 */
object TaskDispatchers {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs each command on the main thread. */
    @JvmStatic
    val mainThread: Executor = Executor { command -> mainHandler.post(command) }
}
