package app.lifecycle

import android.view.View
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * The main shell's live-tracking steps, run through Feature.LIVE_TRACKING.applyIfEnabled; [kind]
 * selects the step.
 * - 1: after a destination change, the centre (live tracking) button shows only while the bottom
 *   bar shows a menu with a middle slot.
 */
class LiveTrackingAction(val activity: MainActivity, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> activity.binding.centerButton.visibility =
                if (activity.hasBottomMenuItems) View.VISIBLE else View.GONE
        }
    }
}
