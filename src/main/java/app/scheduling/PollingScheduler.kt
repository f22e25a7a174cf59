package app.scheduling

import android.os.Handler
import android.os.Looper

/** Posts polling work on the main thread; [handler] also removes pending posts. */
class PollingScheduler(val handler: Handler = Handler(Looper.getMainLooper())) {
    fun schedule(task: Runnable, delayMillis: Long) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMillis)
    }
}
