package app.passing2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.ReplayPassing

/**
 * A loop that continuously updates the given [view].
 */
suspend fun CoroutineScope.PassingStatusLoop(
    view: PassingStatusView,
    passing: ReplayPassing,
    total: Double,
) {
    // Runs until the scope is cancelled; each pass refetches and redraws, then waits one second
    // before the next.
    while (isActive) {
        PassingStatusUpdate(view, passing, total)
        delay(1000L)
    }
}
