/*
 * Records a passing for the participant at the given time, then acts on the repository's result.
 * Success starts a TIMELINE GPS replay of the race from that time. An error goes to
 * tilesInteractor for status 409 and to onError otherwise.
 */
package tracking

import network.Resource
import app.timeline.ActionCallback
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import java.time.ZonedDateTime

class TimelineResultHandler(
    private val vm: TrackingViewModel,
    private val participant: Participant,
    private val time: ZonedDateTime,
    private val lastTimelineTime: Boolean,
    private val race: Race,
    private val timingLoop: TimingLoop,
    private val receivedData: () -> Unit,
    private val tilesInteractor: ActionCallback,
    val onError: (NetworkError) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // recordPassing is awaited before the result is handled, so the replay starts only after a
        // successful recording.
        val result = vm.participantsRepository.recordPassing(participant.id, time, lastTimelineTime, false)
        handleResult(result)
    }

    private fun handleResult(result: Resource<*>) {
        when (result.status) {
            // receivedData is wrapped in a lambda and runs as the replay's callback.
            Status.SUCCESS -> vm.startTrackingGpsReplay(
                participant,
                race,
                timingLoop,
                time,
                GpsTrackingService.Type.TIMELINE
            ) { receivedData() }
            Status.ERROR -> {
                val error = result.error
                // An ERROR result without an error object is dropped with no callback.
                if (error != null) {
                    // 409 is handled separately from other errors
                    if (error.status == 409) {
                        tilesInteractor()
                    } else {
                        onError(error)
                    }
                }
            }
        }
    }
}
