/*
 * Restarts the timeout check loop in the view model's coroutine scope, but only when neither the
 * profile nor its event settings hide the timeout.
 */
package tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackingSettingsCollector(val viewModel: TrackingMapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.profileRepository.getProfile()
        if (profile != null && !profile.hideTimeout) {
            val settings = profile.eventSettings
            if (settings != null && !settings.hideTimeout) {
                // Restart the timeout loop
                viewModel.eventSelection?.cancel(null)
                viewModel.eventSelection = null

                viewModel.eventSelection = viewModel.coroutineScope.launch(block = TimeoutCheckLoop(viewModel))
            }
        }
    }
}
