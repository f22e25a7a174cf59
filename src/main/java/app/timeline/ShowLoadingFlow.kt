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
        viewModel.afterLoad()
        // On failure the "Subscribed" banner is never shown.
        if (profile == null) return
        // The refreshing state (the fragment's "Subscribed" banner) is on for a fixed 2 seconds
        // while the timeline, which offers the newsletter card only until the profile subscribes,
        // is fetched again.
        viewModel.refreshingState.value = true
        viewModel.refresh()
        delay(2000L)
        viewModel.refreshingState.value = false
    }
}
