/* Stand-in: VelocityTrackerKt.addPointerInputChange as the merged chat lambda calls it (see Velocity.kt). */
package gestures

import androidx.compose.ui.input.pointer.n_2
import velocity.PointerVelocityTracker

object VelocityTracking {
    @JvmStatic
    fun addPointerInput(tracker: PointerVelocityTracker, change: n_2) {
        tracker.xTracker.addSample(change.uptimeMillis, change.x)
        tracker.yTracker.addSample(change.uptimeMillis, change.y)
        tracker.lastTime = change.uptimeMillis
    }
}
