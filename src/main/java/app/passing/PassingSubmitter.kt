package app.passing

import app.api.safeApiCall
import app.api.unwrap
import app.coroutine.CoroutineLauncher
import app.sync.GpsSessionRepository
import app.sync.LivePassingSyncer
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.util.DateFormatter
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Submits a passing for the current profile's participant and updates the GPS live tracking state.
 */
class PassingSubmitter(
    private val passingRepository: LivePassingSyncer,
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    private val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository
) {
    /**
     * Passing submission:
     * 1. Check API response
     * 2. If success: clear GPS sessions, then refresh the participant data
     * 3. If failure: report the network error, if any
     */
    suspend fun submitPassing(onError: (NetworkError) -> Unit) {
        // Without a profile or a participant id nothing is sent and onError is not called.
        val profile = profileRepository.getProfile() ?: return
        val participantId = profile.participant?.id ?: return

        // Capture the moment of the passing
        val passingTime = DateFormatter.now()
        // The server receives only the passing time, stamped on this device at the moment of the
        // call.
        val payload = mapOf("passing_time" to passingTime)
        val result = safeApiCall {
            participantsRepository.saveParticipant(participantId, payload)
        }

        when (result.status) {
            Status.SUCCESS -> {
                // On success, fully clear all GPS sessions
                gpsLiveTrackingRepository.clearSessions()
            }
            // On error the caller gets the NetworkError only when one is present, and no GPS or
            // refresh step runs.
            Status.ERROR -> {
                result.error?.let { onError(it) }
                return
            }
        }

        // Runs in its own scope, so the clear-and-refresh happens after submitPassing returns and
        // its failures never reach onError; any exception here is swallowed.
        CoroutineLauncher.runScoped {
            try {
                // Cached participants are cleared before the lookup so it fetches fresh data that
                // includes the new passing time.
                participantsRepository.clear()

                // A failed race refresh is wrapped by safeApiCall and does not stop the
                // participant lookup below.
                safeApiCall { passingRepository.refreshRaces() }
                participantsRepository.lookup(participantId)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Submits a passing and, on success, pauses the GPS session before refreshing the races.
     */
    suspend fun submitPassingAndSync(onError: (NetworkError) -> Unit) {
        val profile = profileRepository.getProfile() ?: return
        val participantId = profile.participant?.id ?: return

        val passingTime = DateFormatter.now()
        val payload = mapOf("passing_time" to passingTime)
        val result = safeApiCall {
            participantsRepository.syncParticipant(participantId, payload)
        }

        when (result.status) {
            Status.SUCCESS -> {
                gpsLiveTrackingRepository.pauseSession()
            }
            Status.ERROR -> {
                result.error?.let { onError(it) }
                return
            }
        }

        CoroutineLauncher.runScoped {
            // Launched after submitPassingAndSync returns; the pause above already happened, so a
            // refresh failure does not undo it.
            unwrap(safeApiCall { passingRepository.refreshRaces() })
        }
    }

    /**
     * Submits a passing and, on success, starts the GPS session before refreshing the races.
     */
    suspend fun submitPassingAndRetry(onError: (NetworkError) -> Unit) {
        val profile = profileRepository.getProfile() ?: return
        val participantId = profile.participant?.id ?: return

        val passingTime = DateFormatter.now()
        val payload = mapOf("passing_time" to passingTime)
        val result = safeApiCall {
            participantsRepository.syncAndSaveParticipant(participantId, payload)
        }

        when (result.status) {
            Status.SUCCESS -> {
                // The session starts only after the server accepted the passing; on error the GPS
                // state is left unchanged.
                gpsLiveTrackingRepository.startSession()
            }
            Status.ERROR -> {
                result.error?.let { onError(it) }
                return
            }
        }

        CoroutineLauncher.runScoped {
            unwrap(safeApiCall { passingRepository.refreshRaces() })
        }
    }
}
