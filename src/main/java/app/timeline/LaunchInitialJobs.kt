/*
 * Starts five loading coroutines in the view model's scope rather than the scope passed in. They
 * are children of viewModelScope, so a caller joining this block does not wait for them, and they
 * are cancelled when the view model is cleared.
 */
package app.timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInitialJobs(
    val viewModel: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val scope = viewModel.viewModelScope
        scope.launch(block = LiveTrackingCoroutine(viewModel))
        scope.launch(block = TimelineLoadCoroutine(viewModel))
        scope.launch(block = EventSyncCoroutine(viewModel))
        scope.launch(block = PagedLoadCoroutine(viewModel))
        scope.launch(block = UnreadNotificationsCollector(viewModel))
    }
}
