package app.participants

import androidx.compose.runtime.MutableState
import app.display.GpsPausedStatus
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

/**
 * Toggle the blink state, or keep it on while GPS is paused
 */
internal suspend fun blinkToggle(
    participant: Participant,
    avatarBlinkState: MutableState<Boolean>,
) {
    // Runs one step per call: paused GPS sets the state on at once, otherwise it waits 5 seconds
    // and flips it.
    when (participant.getStatus()) {
        is GpsPausedStatus -> if (!avatarBlinkState.value) {
            avatarBlinkState.value = true
        }

        else -> {
            delay(5_000)
            avatarBlinkState.value = !avatarBlinkState.value
        }
    }
}

/** [blinkToggle] as the participant card's effect launches it: a suspend block of the effect's scope ([completion] is the compiled form's, unused). */
class BlinkToggleJob(private val participant: Participant, private val avatarBlinkState: MutableState<Boolean>, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = blinkToggle(participant, avatarBlinkState)
}
