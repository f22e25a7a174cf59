/*
 * Holds one GPS live-tracking session: its id, the tracked participant and race, the latest
 * passing if any, the tracking service type and the session's state.
 */
package app.display

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

data class GpsLiveTrackingSession(
    val id: Long,
    val participant: Participant,
    val race: Race,
    val lastPassing: LastGpsPassing?,
    val serviceType: GpsTrackingService.Type,
    val state: GpsSessionState,
)
