/*
 * Submits a passing with retry, wrapped between tracking preparation and finish.
 */
package tracking

suspend fun resetTrackingCoroutine(viewModel: TrackingViewModel, gpsEnabledState: TrackingMapCallback) {
    viewModel.prepareTracking()
    viewModel.retrySubmitter.submitPassingAndRetry(gpsEnabledState)
    viewModel.finishTracking()
}
