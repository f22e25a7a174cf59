package app.timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.api.dataOrNull

class ShowLoadingFlow(
    val viewModel: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.beforeLoad()
        val profile = viewModel.profileRepository
            .updateNewsletter(true)
            .dataOrNull()
        // On failure, afterLoad is skipped and the refreshing indicator is never shown.
        if (profile == null) return
        viewModel.afterLoad()
        // Shows the refreshing state for a fixed 2 seconds.
        viewModel.refreshingState.value = true
        delay(2000L)
        viewModel.refreshingState.value = false
    }
}
