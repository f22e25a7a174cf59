package app.sync

import app.config.Config
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache

class PoiCacheSaveAction(
    private val syncer: RaceRepository,
    private val poiId: Long,
) {

    /**
     * Fetches the race's markers for the current event, caches them under poiId, and returns the fetched
     * list.
     */
    suspend operator fun invoke(): List<Poi> {
        val pois = syncer.raceApi.getRaceMarkers(poiId, Config.EVENT)
        // The cache is written before returning, so a failed insert means nothing is returned.
        syncer.poiCacheDao.insert(PoiCache(eventId = Config.EVENT, raceId = poiId, pois = pois))
        return pois
    }
}
