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

/** The loop as the block the replay list starts on a holder (ReplayPassingAdapter: holder, passing, speed, completion). */
class PassingStatusLoop(
    private val view: PassingStatusView,
    private val passing: ReplayPassing,
    private val total: Double,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.PassingStatusLoop(view, passing, total)
}

/** One refresh step as the block the replay list starts for a passing that no longer moves. */
class PassingStatusUpdate(
    private val view: PassingStatusView,
    private val passing: ReplayPassing,
    private val total: Double,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PassingStatusUpdate(view, passing, total)
}
