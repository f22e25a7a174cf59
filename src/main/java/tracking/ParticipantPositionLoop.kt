package tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/**
 * Emits the own race's line while the participant is started or paused: the race time and the
 * stats, once per second while the scope is active.
 */
class ParticipantPositionLoop(
    private val viewModel: TrackingViewModel,
    private val participant: Participant,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            viewModel.positionEvents.postValue(StartedState(participant.getFormattedTime(), participant.computeProgress()))
            delay(1000)
        }
    }
}
