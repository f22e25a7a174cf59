/*
 * Fetches races with their timelines and discards the unwrapped result.
 */
package participant.detail

import app.util4.getDataOrNull

suspend fun ParticipantDetailViewModel.flushPending() {
    val result = raceRepository.fetchRacesWithTimelines()
    getDataOrNull(result)
}
