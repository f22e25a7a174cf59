/*
 * Serves races and their cached points of interest from local DAOs, and pulls races for an event
 * from the race API. Each fetch runs inside ApiResponse, which stores the fetched races through
 * RaceDao and then returns them. Observers read only stored data, as Flow or LiveData, so they see
 * fetched races once they are saved.
 */
package app.sync

import app.api.RaceApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.config.Config
import nu.veldezo.event_core.data.model.Race
import app.coroutine.ApiResponse
import dao.PoiDao as PoiCacheDao
import dao.RaceDao

class RaceRepository(
    val raceApi: RaceApi,
    val raceDao: RaceDao,
    val poiCacheDao: PoiCacheDao,
) {

    /**
     * Clears the stored races and point-of-interest caches without fetching anything, so observers
     * see the cleared state until races are fetched again.
     */
    suspend fun refreshAll() {
        raceDao.deleteAllAsync()
        poiCacheDao.deleteAllAsync()
    }

    suspend fun getRaceById(raceId: Long) = raceDao.getRaceById(raceId)

    fun getAllRaces() = raceDao.getAllRacesFlow()

    fun getPoiCache(raceId: Long) = poiCacheDao.getPoiCacheByRaceFlow(raceId, Config.EVENT)

    suspend fun loadPoiCache(raceId: Long) = poiCacheDao.getPoiCacheByRaceAsync(raceId, Config.EVENT)

    suspend fun fetchRaces(eventId: Long = Config.EVENT) = ApiResponse {
        val races = raceApi.getRaces(eventId)

        raceDao.saveRaces(races.map { it.id })
        raceDao.saveAll(true, true, races)
        races
    }

    /**
     * The include string goes straight to the API, while withTimelines alone picks the storing
     * call, so the two can be set independently.
     */
    suspend fun fetchRacesWithTimelines(
        eventId: Long = Config.EVENT,
        include: String = "route,timelines",
        withTimelines: Boolean = true,
    ) = ApiResponse {
        val races = raceApi.getRacesWithInclude(eventId, include)

        raceDao.saveRaces(races.map { it.id })

        // Races fetched with their timelines are stored together with them
        if (withTimelines) {
            raceDao.saveAllIncludingTimelines(races)
        } else {
            raceDao.saveAll(false, true, races)
        }
        races
    }

    // What the rankings and the race list observe
    val allRaces: LiveData<List<Race>> get() = raceDao.observeAllRaces()

    fun observeRaceById(raceId: Long): LiveData<Race?> = raceDao.observeRaceById(raceId)

    /**
     * A null raceId is looked up as -1, and a missing race maps to a null title.
     */
    fun observeRaceTitle(raceId: Long?): LiveData<String?> = raceDao.observeRaceById(raceId ?: -1L).map { it?.name }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    fun races(): LiveData<List<Race>> = allRaces

    fun race(raceId: Long): LiveData<Race?> = observeRaceById(raceId)

    /** The stored points of interest of the race; empty while none are cached. */
    fun pois(raceId: Long): LiveData<List<nu.veldezo.event_core.data.model.Poi>> =
        getPoiCache(raceId).asLiveData().map { it?.pois.orEmpty() }
}
