/*
 * Wraps the live tracking DAO for the stored GPS session. Start and pause read the session once,
 * copy it with a new state and the last passing cleared, and write it back. Observers get the
 * DAO's stream instead. The tracking-service forms only delegate to the one-shot read and the
 * save.
 */
package app.sync

import app.display.GpsLiveTrackingSession
import dao.LiveTrackingDao as GpsLiveTrackingSessionDao
import nu.veldezo.event_core.data.model.GpsSessionState

class GpsSessionRepository(
    val gpsLiveTrackingSessionDao: GpsLiveTrackingSessionDao
) {
    suspend fun startSession() {
        // With no stored session this returns early, so start and pause change nothing until a
        // session has been saved.
        val existingSession = getSessionOnce() ?: return
        val session = existingSession.copy(
            lastPassing = null,
            state = GpsSessionState.Started,
        )
        gpsLiveTrackingSessionDao.saveGpsSession(session)
    }
    suspend fun pauseSession() {
        val existingSession = getSessionOnce() ?: return
        val session = existingSession.copy(
            lastPassing = null,
            state = GpsSessionState.Paused,
        )

        gpsLiveTrackingSessionDao.saveGpsSession(session)
    }

    fun observeSession() = gpsLiveTrackingSessionDao.getSession()
    suspend fun getSessionOnce() = gpsLiveTrackingSessionDao.getSessionOnce()
    suspend fun clearSessions() = gpsLiveTrackingSessionDao.clearWithTransaction()


    // The forms the GPS tracking service calls
    suspend fun getGpsLiveTrackingSession(): GpsLiveTrackingSession? = getSessionOnce()

    suspend fun saveGpsLiveTrackingSession(session: GpsLiveTrackingSession) = gpsLiveTrackingSessionDao.saveGpsSession(session)
}
