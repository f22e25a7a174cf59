/*
 * Stand-ins for the social SDK's automatic event tracking (the SDK is not served):
 * EventTracker = the UI-event tracker (started flag, start(), trackButtonClick logs the click);
 * FallbackTracker = the tracker used where the device lacks support (enable() turns it on).
 */
package tracking

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

object EventTracker {
    @JvmField val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        started.set(true)
    }

    @JvmStatic
    fun trackButtonClick(buttonName: String?, buttonText: String, values: FloatArray) {
        if (started.get()) Log.d("EventTracker", "click ${buttonName ?: ""} \"$buttonText\" (${values.size} values)")
    }
}

object FallbackTracker {
    @JvmField var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
