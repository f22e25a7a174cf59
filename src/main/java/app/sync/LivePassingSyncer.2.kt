/*
 * Refreshes the locally stored live passing of one participant from the passing API. The old row
 * is replaced only after a successful response with a body; otherwise the stored passing stays as
 * it was.
 */
package app.sync

import app.api.GpsPassingApi
import app.api.PassingApi
import app.database.LivePassingDao
import app.database.ParticipantDao
import app.database.ParticipantPassingsDao
import app.logging.AppLog
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.LivePassing

class LivePassingSyncer2(
    private val livePassingDao: LivePassingDao,
    participantDao: ParticipantDao,
    private val participantPassingsDao: ParticipantPassingsDao,
    private val livePassingApi: PassingApi,
    private val gpsTrackingApi: GpsPassingApi,
) {
    suspend fun retrieveLastForParticipant(id: Long) {
        val response = safeApiCall { livePassingApi.getLastLivePassing(id) }
        AppLog.logger.debug("retrieveLastForParticipant: " + response)
        // Null data and a non-successful status both stop here, before any row is deleted.
        if (response.data?.isSuccessful != true) return
        AppLog.logger.debug("response.data?.body: " + response.data?.body())
        // A successful response without a body also returns early.
        val lastParticipantLP: LivePassing = response.data?.body() ?: return
        // Replace the stored passing of this participant with the latest one
        livePassingDao.deleteByParticipant(id)
        livePassingDao.insert(lastParticipantLP)
    }
}
