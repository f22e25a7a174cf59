package participant.detail

import app.util.getDataOrNull

suspend fun ParticipantDetailViewModel.flushPending() {
    // Unlike the other flushes, this call is not wrapped in safeCallResource.
    val result = raceRepository.fetchRacesWithTimelines()
    result.getDataOrNull()
}
