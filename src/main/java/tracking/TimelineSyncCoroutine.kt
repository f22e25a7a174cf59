/*
 * Records a passing for the participant at the given time, then starts a TIMELINE GPS replay of
 * the race from that time, passing receivedData as the replay's callback.
 */
package tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import java.time.ZonedDateTime

class TimelineSyncCoroutine(
    private val vm: TrackingViewModel,
    private val participant: Participant,
    private val time: ZonedDateTime,
    private val race: Race,
    private val timingLoop: TimingLoop,
    private val receivedData: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The returned result is not inspected, so the replay starts after this call whatever its
        // outcome.
        vm.participantsRepository.recordPassing(participant.id, time, false, true)
        vm.startTrackingGpsReplay(
            participant,
            race,
            timingLoop,
            time,
            GpsTrackingService.Type.TIMELINE,
            receivedData
        )
    }
}
