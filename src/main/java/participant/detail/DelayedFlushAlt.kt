/*
 * Uploads location for the race without delay, dropping the unwrapped result.
 */
package participant.detail

import app.util.getDataOrNull
import app.util.safeCallResource

suspend fun ParticipantDetailViewModel.delayedFlushAlt(raceId: Long) {
    val result = safeCallResource { participantsRepository.uploadLocation(raceId) }
    result.getDataOrNull()
}
