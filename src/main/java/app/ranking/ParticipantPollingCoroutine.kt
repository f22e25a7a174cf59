package app.ranking

import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * Sends out a signal every second to update the participant's progress
 */
private suspend fun ParticipantPollingCoroutine(
    viewModel: RankingViewModel,
    participant: Participant,
    race: Race,
) {
    // Runs until the calling coroutine is cancelled; delay is the cancellation point.
    while (true) {
        // Publishes the computed progress together with the race state as a single pair, so
        // observers get both at once.
        viewModel.loadingState.value =
            participant.computeProgress() to race.state
        delay(1_000)
    }
}
