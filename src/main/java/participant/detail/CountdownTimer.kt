/*
 * About once a second, emits the time until the participant's start, floored at zero, or null
 * while no start is known.
 */
package participant.detail

import androidx.lifecycle.LiveDataScope
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

suspend fun ParticipantDetailViewModel.countdownTimer(collector: LiveDataScope<Duration?>) {
    while (true) {
        val participant = participantFlow.value
        val started = participant?.start

        val timeStart = participant != null && started != null
        val now = ZonedDateTime.now()

        val diff = if (timeStart) {
            Duration.between(now, started).takeUnless { it.isNegative } ?: Duration.ZERO
        } else null

        collector.emit(diff)

        // Only zero ends the loop; null keeps polling until a start appears.
        if (diff == Duration.ZERO) break
        delay(1_000)
    }
}
