/*
 * Clears the GPS live-tracking sessions held by the view model's repository.
 */
package app.event.tasks

class AwaitCoroutine(
    private val viewModel: AppUserService,
) {
    suspend fun run() {
        viewModel.gpsLiveTrackingRepository.clearSessions()
    }
}
