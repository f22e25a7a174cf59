package tracking

import result.handleResult
import result.safeApiCall

/** Refresh races through the live passing repository and handle the result. */
private suspend fun TrackingMapViewModel.refreshRaces() {
    // Errors from the refresh are caught by safeApiCall before the handler sees them.
    safeApiCall { livePassingRepository.refreshRaces() }.handleResult()
}
