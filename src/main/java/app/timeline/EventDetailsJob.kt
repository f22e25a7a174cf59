package app.timeline

import app.api.dataOrNull
import kotlinx.coroutines.CoroutineScope
import theme.ThemeColors

/**
 * Fetches the timeline's event again; when it is the event the app shows, its colours and data
 * are applied (as the event sync does). A failed fetch leaves the shown event unchanged.
 */
class EventDetailsJob(
    val viewModel: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = viewModel.eventRepository.refreshEvent(viewModel.eventId).dataOrNull() ?: return
        if (event.id == ThemeColors.eventId) {
            ThemeColors.applyEvent(event)
        }
    }
}
