/*
 * Builds a RaceTicker from the participant ID, race name, formatted distance and the
 * reverse-geocoded first timeline point, which is null when there is none. It then publishes the
 * ticker through viewModel.followTrigger.
 */
package tracking

import app.dialogs.RouteMapUtils
import app.display.RaceTicker
import nu.veldezo.event_core.data.model.Race

internal suspend fun RaceInfoFetchCoroutine(
    viewModel: TrackingMapViewModel,
    race: Race,
    participantId: Long,
) {
    viewModel.followTrigger.value = RaceTicker(
        personId = participantId,
        raceName = race.name,
        location = RouteMapUtils.secondaryInstance.reverseGeocode(
            context = viewModel.context,
            coordinates = race.lazyTimelines.firstOrNull()
        ),
        distance = race.formatDistance(viewModel.context)
    )
}
