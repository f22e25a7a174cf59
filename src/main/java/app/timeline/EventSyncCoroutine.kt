package app.timeline

import app.api.dataOrNull
import app.event.ThemeColors

suspend fun EventViewModel.syncEvent() {
    // Event colors are applied only when the sync returns data; a failure leaves them unchanged.
    eventRepository.sync(ThemeColors.currentTimeMillis())
        .dataOrNull()
        ?.also(ThemeColors::applyEventColors)
}
