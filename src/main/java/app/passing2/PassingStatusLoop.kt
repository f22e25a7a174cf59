package app.passing2

import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.ReplayPassing

/**
 * Keeps a pager page's distance and time at the replay's current time while the page is shown:
 * refreshed every second of replay time (sooner at a higher [speed]).
 */
class PassingStatusLoop(
    private val holder: PassingStatusView,
    private val passing: ReplayPassing,
    private val speed: Double,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            showStatus(holder, passing)
            delay((1000.0 / speed.coerceAtLeast(1.0)).toLong().coerceAtLeast(16L))
        }
    }
}

/** A pager page's distance and time shown once (a finish passing no longer moves). */
class PassingStatusUpdate(
    private val holder: PassingStatusView,
    private val passing: ReplayPassing,
    private val speed: Double,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showStatus(holder, passing)
}

/** Shows the distance covered (km) and the time of [passing] at the replay's current time on [holder]. */
internal suspend fun showStatus(holder: PassingStatusView, passing: ReplayPassing) {
    val (distance, time) = holder.calculate(passing)
    holder.binding.status.text = String.format(Locale.ROOT, "%.2f km", distance / 1000.0)
    holder.binding.time.text = formatTime(time)
}

private fun formatTime(time: Duration): String =
    String.format(Locale.ROOT, "%d:%02d:%02d", time.toHours(), time.toMinutes() % 60, time.seconds % 60)
