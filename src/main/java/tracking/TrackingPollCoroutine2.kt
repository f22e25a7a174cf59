/*
 * Clears the stored GPS live-tracking sessions through the repository.
 */
package tracking

private suspend fun TrackingViewModel.pollGpsSessions() {
    gpsLiveTrackingRepository.clearSessions()
}
