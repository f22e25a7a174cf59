/*
 * Performs one fling for the owner's controller. It builds a velocity value on the controller's
 * orientation axis and wraps the fling step in a `FlingBlock`. That velocity either goes through
 * the overscroll effect or is flung directly.
 */
package app.scroll2

import androidx.compose.foundation.gestures.Orientation
import motion.Velocities

class FlingSettleRunner(
    private val owner: ScrollingNode,
    private val velocity: Long,
) {
    suspend operator fun invoke() {
        with(owner.controller) {
            // the last argument selects the axis from the orientation
            val availableVelocity = Velocities.copy(
                velocity,
                0.0F,
                0.0F,
                if (orientation == Orientation.Horizontal) 1 else 2
            )
            val performFling = FlingBlock(this, null)
            val overscroll = overscroll
            // Overscroll takes part only when it exists and the scroll state can move in at least
            // one direction; otherwise the fling block runs on the velocity directly.
            if (overscroll != null && (scrollState.canScrollForward() || scrollState.canScrollBackward())) {
                overscroll.applyToFling(availableVelocity, performFling)
            } else {
                performFling(availableVelocity)
            }
        }
    }
}
