package tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Tells the server that the participant's own GPS tracking is off (the device's GPS or the
 * location permission is missing), so followers no longer expect positions from this phone.
 */
class StartTrackingParticipantLambda(
    private val service: GpsTrackingService,
    private val participantId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.participantsRepository.setGpsEnabled(participantId, false)
    }
}
