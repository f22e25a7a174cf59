/*
 * Each run call changes visibility at most once. A GPS-paused participant is forced visible
 * immediately. Otherwise the call waits five seconds and then inverts the flag.
 */
package tracking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.display.GpsPausedStatus
import nu.veldezo.event_core.data.model.Participant

internal class ToggleBlinkJob(
    private val participant: Participant,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        if (participant.getStatus() is GpsPausedStatus) {
            if (!visibleState.value) {
                visibleState.value = true
            }
            return
        }

        delay(timeMillis = 5_000L)
        visibleState.value = !visibleState.value
    }
}
