/*
 * Switches the tracking map to a followed top-down view, then publishes a race preview built from
 * the race and its cached points of interest.
 */
package tracking

import app.display.StartRacePreviewAction
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode

suspend fun buildMarkersCoroutine(viewModel: TrackingMapViewModel, race: Race) {
    viewModel.mapController.setViewMode(MapViewMode.TOP_DOWN)
    viewModel.isFollowing = true
    viewModel.viewModeTrigger.value = MapViewMode.TOP_DOWN
    // A missing race id falls back to -1, and a null cache or null POI list yields an empty list.
    val poiCache = viewModel.raceRepository.loadPoiCache(viewModel.raceIdData.value ?: -1)
    viewModel.refreshTrigger.value = StartRacePreviewAction(
        RaceWithHighlightPois(race, com.google.android.gms.internal.measurement.y1_2.c(
            viewModel.context,
            race,
            poiCache?.pois.orEmpty()
        ))
    )
}
