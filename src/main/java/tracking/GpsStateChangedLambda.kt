package tracking

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * The device's GPS was switched on or off while tracking: off ends tracking the way a start
 * without GPS does (the server is told, the service stops); on changes nothing.
 */
class GpsStateChangedLambda(
    private val service: GpsTrackingService,
    private val participantId: Long,
) : (Boolean?) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(enabled: Boolean?) {
        if (enabled != false) return
        Logger2.d("GPS switched off. Stopping service.")
        GlobalScope.launch(block = StartTrackingParticipantLambda(service, participantId))
        service.stopTracking()
    }
}
