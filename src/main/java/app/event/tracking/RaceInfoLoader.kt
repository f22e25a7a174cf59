/*
 * Builds a ticker for a race, with its name, a reverse geocode of its first timeline entry or
 * null, and its formatted distance, then publishes it to raceTickerLiveData.
 */
package app.event.tracking

import app.dialogs.RouteMapUtils
import app.display.RaceTicker

suspend fun AppUserService.loadRaceInfo(
    race: nu.veldezo.event_core.data.model.Race,
    raceId: Long
) {
    val value = RaceTicker(
        eventId = raceId,
        pointOfInterestName = race.name,
        pointOfInterestAddress = RouteMapUtils.secondaryInstance
            .reverseGeocode(context, race.lazyTimelines.firstOrNull()),
        remainingDistance = race.formatDistance(context)
    )
    raceTickerLiveData.value = value
}
