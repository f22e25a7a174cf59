package app.sync

import app.locale.Locale
import nu.veldezo.event_core.data.model.PoiCache

class PoiCacheSaveAction(
    private val syncer: RaceRepository,
    private val poiId: Long,
) {

    /**
     * Fetches markers for the current language, caches them under poiId, and returns the fetched
     * list.
     */
    suspend operator fun invoke(): List<POI> {
        val pois = syncer.raceApi.getRaceMarkers(poiId, Locale.languageId())
        // The cache is written before returning, so a failed insert means nothing is returned.
        syncer.poiCacheDao.insert(PoiCache(poiId = poiId, data = pois))
        return pois
    }
}
