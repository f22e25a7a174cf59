/*
 * Ticks about once a second, passing the time left until the target to emitDurationParts with a
 * CountdownUpdater for the holder, and cancels its own scope when the remaining time reaches zero.
 */
package timeline

import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timeutil.emitDurationParts

suspend fun CoroutineScope.countdownCoroutine(time: ZonedDateTime, holder: TimelineHolder) {
    while (isActive) {
        // Remaining time until the target, never below zero
        val duration = Duration.between(ZonedDateTime.now(), time)
            .takeUnless { it.isNegative } ?: Duration.ZERO
        emitDurationParts(duration, CountdownUpdater(holder), false)
        if (duration == Duration.ZERO) {
            // Target reached: stop ticking
            cancel()
            // After cancel(), isActive is false, so continue ends the loop without another delay.
            continue
        }
        delay(1000L)
    }
}
