/*
 * Builds a race preview from the stored POI cache and publishes it on poiCacheFlow, which the view
 * model exposes as poiCache.
 */
package app.dispatch3

import app.display.StartRacePreviewAction
import tracking.RaceWithHighlightPois
import com.google.android.gms.internal.measurement.y1_2
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Race

class PoiLoadCoroutine(private val viewModel: JalnoRexViewModel, private val race: Race) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a selected race, the cache is read under id -1, and a missing cache gives an
        // empty POI list.
        val raceId = viewModel.selectedRaceId.value ?: -1L
        val cachedPois = viewModel.raceRepository.loadPoiCache(raceId)?.pois ?: emptyList()
        val filtered = y1_2.c(viewModel.context, race, cachedPois)
        val preview = RaceWithHighlightPois(race, filtered)
        viewModel.poiCacheFlow.value = StartRacePreviewAction(preview)
    }
}
