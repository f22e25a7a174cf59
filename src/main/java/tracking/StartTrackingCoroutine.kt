/*
 * Submits a passing with sync, wrapped between tracking preparation and finish.
 */
package tracking

suspend fun startTrackingCoroutine(viewModel: TrackingViewModel, gpsEnabledState: TrackingMapCallback) {
    viewModel.prepareTracking()
    viewModel.syncSubmitter.submitPassingAndSync(gpsEnabledState)
    viewModel.finishTracking()
}
