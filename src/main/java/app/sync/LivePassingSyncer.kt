package app.sync

import nu.veldezo.event_core.data.model.LivePassing
import kotlinx.coroutines.delay
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData
import app.api.GpsPassingApi
import app.api.PassingApi
import app.config.Config
import app.coroutine.ApiResponse
import dao.ParticipantDao
import dao.PassingDao as LivePassingDao
import nu.veldezo.event_core.data.model.GpsPassing

class LivePassingSyncer(
    val livePassingDao: LivePassingDao,
    private val participantPassingsDao: ParticipantDao,
    private val livePassingApi: PassingApi,
    private val gpsTrackingApi: GpsPassingApi,
) {

    suspend fun retrieveLastForParticipant(bib: Long) = ApiResponse {
        livePassingApi.getLastLivePassing(bib, Config.EVENT)
    }

    suspend fun refreshRaces() = ApiResponse {
        val livePassings = livePassingApi.getFollowingLastPassings(Config.EVENT)
        // The old live passings are removed only after the fetch succeeds, so a failed request
        // leaves the previous list intact.
        livePassingDao.deleteAll()
        // The table then holds exactly the latest response, even an empty one.
        livePassingDao.saveAll(livePassings)
        livePassings
    }

    suspend fun uploadGpsPassing(gpsPassing: GpsPassing) = ApiResponse {
        gpsTrackingApi.postPassing(gpsPassing)
    }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    /** The latest live passings of the race's followed participants; null while the fetch fails. */
    fun livePassings(raceId: Long): LiveData<List<LivePassing>?> = liveData {
        val passings = runCatching { livePassingApi.getFollowingLastPassings(Config.EVENT) }.getOrNull()
        emit(passings?.filter { it.race_id.toLong() == raceId })
    }

    /** Refreshes the followed participants' last passings every [POLL_INTERVAL_MS] while active. */
    suspend fun poll() {
        while (true) {
            refreshRaces()
            delay(POLL_INTERVAL_MS)
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 30_000L
    }

    // For the race replay's view model
    /** The replay passings of each of the given participants, fetched once; a failed fetch gives none. */
    fun observeReplayPassings(ids: List<Long>): kotlinx.coroutines.flow.Flow<List<app.display.ParticipantPassings>> = kotlinx.coroutines.flow.flow {
        emit(ids.map { id ->
            app.display.ParticipantPassings(id, runCatching { livePassingApi.getReplayPassings(id, Config.EVENT) }.getOrDefault(emptyList()))
        })
    }
}
