/*
 * Switches live GPS tracking by kind. The session repository is paused or started first. Then,
 * inside CoroutineLauncher.runScoped, a coroutine object passes delayMillis to the participant
 * repository's setGpsEnabled.
 */
package app.passing

import app.coroutine.CoroutineLauncher
import app.sync.GpsSessionRepository
import app.sync.ParticipantRepository

class LiveTrackingSource(
    val gpsLiveTrackingRepository: GpsSessionRepository,
    val participantsRepository: ParticipantRepository,
    val kind: Int,
){
    suspend fun refresh(delayMillis: Long) {
        // Only kind 0 pauses the session and sends false. Every other value, negative ones
        // included, starts the session and sends true.
        when (kind) {
            0 -> {
                gpsLiveTrackingRepository.pauseSession()
                CoroutineLauncher.runScoped {
                    ParticipantsRefreshCoroutine(this@LiveTrackingSource, delayMillis).invoke()
                }
            }
            else -> {
                gpsLiveTrackingRepository.startSession()
                CoroutineLauncher.runScoped {
                    ParticipantsForceRefreshCoroutine(this@LiveTrackingSource, delayMillis).invoke()
                }
            }
        }
    }
}
