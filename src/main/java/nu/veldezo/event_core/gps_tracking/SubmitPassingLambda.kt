package nu.veldezo.event_core.gps_tracking

import kotlinx.coroutines.CoroutineScope
import app.api.dataOrNull
import nu.veldezo.event_core.data.model.GpsPassing
import nu.veldezo.event_core.data.model.TimingLoop
import java.time.ZonedDateTime

/**
 * Stores the passing as the last passing of the live tracking session, uploads it and
 * handles the timing loop once the upload succeeded.
 */
class SubmitPassingLambda(
    val service: GpsTrackingService,
    val passing: LastGpsPassing,
    val loop: TimingLoop,
    val participantId: Long,
    val passingTime: ZonedDateTime,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The passing is saved as the last passing before the upload, so it is kept even when the
        // upload fails.
        service.gpsTrackingSession = service.gpsTrackingSession.copy(lastPassing = passing)

        service.gpsLiveTrackingRepository.saveGpsLiveTrackingSession(service.gpsTrackingSession)

        val gpsPassing = GpsPassing(loop.id, participantId, passingTime)

        val result = service.passingRepository.uploadGpsPassing(gpsPassing)
        // The timing loop is handled only after a successful upload, so a failed finish upload
        // never stops tracking.
        if (result.dataOrNull() != null) {
            service.handleTimingLoop(loop)
        }
    }
}
