package app.sync

import app.api.GpsPassingApi
import app.api.PassingApi
import app.config.Config
import app.coroutine.ApiResponse
import dao.ParticipantDao
import dao.PassingDao as LivePassingDao
import nu.veldezo.event_core.data.model.GpsPassing

class LivePassingSyncer(
    private val livePassingDao: LivePassingDao,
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
}
