package observer

import androidx.lifecycle.Observer
import logging.Logger2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Watches the tracked participant for the GPS tracking service (kind 7): once the participant's
 * race is over for them (finished), tracking stops; a participant not loaded yet changes nothing.
 */
class GpsTrackingServiceObserverStub(
    val kind: Int,
    private val service: GpsTrackingService,
) : Observer<Participant?> {
    override fun onChanged(value: Participant?) {
        if (value?.state?.raceState == RaceState.AFTER) {
            Logger2.d("Participant finished. Stopping service.")
            service.stopTracking()
        }
    }
}
