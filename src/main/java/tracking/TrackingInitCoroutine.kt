package tracking

import app.result.handleResult

/** Refresh participants and handle the result. */
private suspend fun TrackingMapViewModel.initParticipants() {
    // The refresh result goes straight to the shared result handler.
    participantsRepository.refreshParticipants().handleResult()
}
