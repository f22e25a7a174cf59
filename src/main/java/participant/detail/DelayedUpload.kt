/*
 * Waits 500 ms, then calls refreshParticipant with raceId and discards the unwrapped result.
 */
package participant.detail

import app.util.getDataOrNull
import app.util.safeCallResource
import kotlinx.coroutines.delay

suspend fun ParticipantDetailViewModel.delayedUpload(raceId: Long) {
    delay(500)
    val result = safeCallResource { participantsRepository.refreshParticipant(raceId) }
    result.getDataOrNull()
}
