/*
 * Syncs participants, refreshes live tracking for this participant, then saves participant state,
 * in that order.
 */
package tracking

import nu.veldezo.event_core.data.model.Participant

class ParticipantUpdateCoroutine(private val viewModel: TrackingViewModel, private val participant: Participant) {
    suspend operator fun invoke() {
        viewModel.syncParticipants()
        viewModel.liveTrackingSource.refresh(participant.id)
        viewModel.saveParticipantState()
    }
}
