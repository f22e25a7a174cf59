/*
 * Every second, after an initial one-second wait, recomputes the participant's progress into the
 * shared stats reference and writes the formatted time into the string state. The loop never exits
 * by itself; it stops only when its coroutine is cancelled at a delay.
 */
package tracking

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import app.display.ParticipantStats
import nu.veldezo.event_core.data.model.Participant

internal class StatsRefreshJob(
    private val state: Ref.ObjectRef<ParticipantStats>,
    private val participant: Participant,
    private val statsHolder: MutableState<String>,
) {
    suspend fun run() {
        delay(1.seconds)
        while (true) {
            val calculatedStats = participant.computeProgress()
            state.element = calculatedStats
            statsHolder.value = participant.getFormattedTime()
            delay(1.seconds)
        }
    }
}
