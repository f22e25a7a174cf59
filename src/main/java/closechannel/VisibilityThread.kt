package closechannel

import android.os.Handler
import android.os.Looper
import app.closefragment.BaseCloseFragment

/**
 * Polls a chat fragment's visibility while it is resumed: every 100 ms until interrupted (onPause)
 * it has the main thread run [BaseCloseFragment.updateVisibility]. Kind 0 is the only kind.
 */
class VisibilityThread(private val kind: Int, private val fragment: BaseCloseFragment) : Thread() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun run() {
        try {
            while (!isInterrupted) {
                mainHandler.post { fragment.updateVisibility() }
                sleep(100L)
            }
        } catch (e: InterruptedException) {
            // onPause interrupts the thread: polling ends.
        }
    }
}
