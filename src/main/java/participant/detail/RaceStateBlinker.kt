package participant.detail

import androidx.compose.runtime.MutableState
import tracking.ParticipantPassingInfo
import kotlinx.coroutines.delay
import app.display.GpsPausedStatus
import nu.veldezo.event_core.data.model.RaceState
import status.TrackingStatus

/**
 * Moves the blinking flag one step on each blink call, and only for a participant whose race state
 * is DURING. While tracking reports GPS paused, it sets the flag to true at once. Otherwise it
 * waits five seconds and then flips the flag.
 */
class RaceStateBlinker(
    private val participant: ParticipantPassingInfo,
    private val raceState: TrackingStatus,
    private val blinkingState: MutableState<Boolean>
) {

    /** Toggle the blinking state according to race and GPS state */
    suspend fun blink() {
        if (participant.participant.state.raceState != RaceState.DURING) {
            return
        }
        if (raceState is GpsPausedStatus) {
            if (!blinkingState.value) {
                blinkingState.value = true
            }
            return
        }

        // Each call flips the flag at most once, so the caller must call blink repeatedly to keep
        // blinking.
        delay(5000L)
        blinkingState.value = !blinkingState.value
    }
}
