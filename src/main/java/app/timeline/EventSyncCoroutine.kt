package app.timeline

import app.api.dataOrNull
import app.event.ThemeColors

suspend fun EventViewModel.syncEvent() {
    // Event colors are applied only when the sync returns data; a failure leaves them unchanged.
    eventRepository.sync(ThemeColors.currentTimeMillis())
        .dataOrNull()
        ?.also(ThemeColors::applyEventColors)
}

// The job form LaunchInitialJobs launches on the view model's scope
class EventSyncCoroutine(val viewModel: EventViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.syncEvent()
    }
}
