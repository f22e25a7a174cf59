/*
 * Publishes a RaceTicker on the view model's refresh trigger. It pairs the race name and formatted
 * distance with a place name reverse-geocoded from the race's first timeline.
 */
package app.dispatch3

import app.display.RaceTicker
import app.dialogs.RouteMapUtils
import nu.veldezo.event_core.data.model.Race

class RaceLocationCoroutine(
    private val viewModel: JalnoRexViewModel,
    private val race: Race,
    private val raceId: Long,
) {
    suspend fun load() {
        viewModel.refreshTrigger.value = RaceTicker(
            raceId,
            race.name,
            RouteMapUtils.reverseGeocode(
                viewModel.context,
                race.getLazyTimelines().first(),
            ),
            race.formatDistance(viewModel.context),
        )
    }
}
