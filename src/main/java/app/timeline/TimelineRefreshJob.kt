package app.timeline

import android.support.v4.media.session.trigger
import app.api.dataOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the event's timeline again (stored, so the timeline source emits it) while the
 * pull-to-refresh indicator shows; then the list scrolls back to its newest rows. A failed fetch
 * keeps the cached timeline and hands its error to the network error handler.
 */
class TimelineRefreshJob(
    val viewModel: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRefreshing.value = true
        try {
            viewModel.timelineRepository.refreshLatestItems().dataOrNull()
        } finally {
            viewModel.isRefreshing.value = false
        }
        viewModel.scrollToTop.trigger()
    }
}
