/*
 * Starts a route preview for one race: it marks tracking as started, resets the map to top-down,
 * loads the POI cache for the selected race and publishes a StartRacePreviewAction built from the
 * race and the value y1_2.c returns for its POIs.
 */
package app.event.tracking

import com.google.android.gms.internal.measurement.y1_2
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode
import app.display.StartRacePreviewAction
import tracking.RoutePreview

class LoadRouteLambda(private val viewModel: TrackingViewModel, private val race: Race) {
    suspend operator fun invoke() {
        viewModel.trackingStarted = true
        viewModel.mapViewModeFlow.value = MapViewMode.TOP_DOWN

        // With no selected race id the cache is looked up with -1, and a missing cache gives an
        // empty POI list.
        val poiCache = viewModel.raceRepository.loadPoiCache(viewModel.selectedRaceId.value ?: -1L)
        viewModel.racePreview.value = StartRacePreviewAction(
            RoutePreview(
                race,
                y1_2.c(
                    viewModel.context,
                    race,
                    poiCache?.pois ?: emptyList()
                )
            )
        )
    }
}
