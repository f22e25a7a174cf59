/*
 * Records a GPS passing for one participant by saving a live tracking session in the Started state
 * through the view model's repository, then signals completion. The passing combines the timing
 * loop, the given time and the participant's current speed.
 */
package tracking

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import app.display.GpsLiveTrackingSession
import java.time.ZonedDateTime

/**
 * Saves a started GPS session carrying the last GPS passing,
 * then calls [onDone].
 */
class GpsPassingSender(
    private val loop: TimingLoop,
    private val time: ZonedDateTime,
    private val participant: Participant,
    private val race: Race,
    private val type: GpsTrackingService.Type,
    private val service: TrackingViewModel,
    private val onDone: () -> Unit,
) {
    suspend fun send() {
        val action = LastGpsPassing(
            timeline = loop,
            time = time,
            speed = participant.speed
        )

        // The session id comes from race.id rather than the participant, and the state is Started
        // whatever the service type is.
        service.gpsLiveTrackingRepository.saveGpsLiveTrackingSession(
            GpsLiveTrackingSession(
                id = race.id,
                participant = participant,
                race = race,
                lastPassing = action,
                serviceType = type,
                state = GpsSessionState.Started
            )
        )

        // Runs only after the save returns; if saving throws, onDone is not called.
        onDone()
    }
}
