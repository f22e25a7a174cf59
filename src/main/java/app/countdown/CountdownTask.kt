package app.countdown

import android.os.Handler
import java.util.TimerTask

/** The countdown clocks' tick: each run of the timer has [binder] update its views on [handler]'s thread. */
class CountdownTask(private val handler: Handler, private val binder: CountdownBinder) : TimerTask() {
    override fun run() {
        handler.post { binder.updateViews() }
    }
}
