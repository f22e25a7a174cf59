package tracking

import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import dates.DateFormatter

/**
 * Continuously emits countdown values until the target time is reached.
 *
 * Posts the remaining time once per second while the scope is active.
 */
class CountdownTicker(
    private val time: ZonedDateTime,
    private val viewModel: TrackingViewModel
) {
    /**
     * Loops until the target time is reached or the scope is cancelled; a target already in the
     * past posts a single zero countdown and returns.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val diff = Duration.between(ZonedDateTime.now(ZoneOffset.UTC), time)
            // A negative remaining time is clamped to zero, so observers never see a negative
            // countdown.
            val safeCountdown = diff.takeIf { !DateFormatter.isPast(it) } ?: Duration.ZERO

            viewModel.positionEvents.postValue(Countdown(safeCountdown))

            // Stops right after posting zero, so the final zero value is always delivered.
            if (safeCountdown.isZero) break
            // One tick per second; each pass recomputes the difference from the current clock.
            delay(1000)
        }
    }
}
