/*
 * Starts or refreshes GPS timeline tracking for one participant in a race loop, always syncing
 * participants first and saving participant state last.
 */
package tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

internal class GpsTimelineCoroutine(
    private val viewModel: TrackingViewModel,
    private val participant: Participant,
    private val race: Race,
    private val loop: TimingLoop,
    private val callback: Function0<Unit>
) {
    suspend operator fun invoke() {
        viewModel.syncParticipants()
        // Only when no session is active is a new timeline started from the participant's start,
        // with a task that selects the race and then runs the callback; otherwise the live source
        // just refreshes.
        if (viewModel.gpsLiveTrackingRepository.getActiveSession() == null) {
            viewModel.startGpsTimeline(
                participant,
                race,
                loop,
                participant.start,
                GpsTrackingService.Type.TIMELINE,
                ParticipantDetailTask(viewModel, participant, callback)
            )
        } else {
            viewModel.participantLiveSource.refresh(participant.id)
        }
        viewModel.saveParticipantState()
    }
}
