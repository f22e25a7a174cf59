/*
 * Searches events for the filter and, when a page comes back, resets the list and passes that page
 * to appendPage.
 */
package minofen

import android.support.v4.media.session.b_2
import api.dataOrNull
import app.display.EventFilter

internal suspend fun loadFilteredPage(viewModel: EventsFilterMapViewModel, filter: EventFilter?) {
    viewModel.eventRepository.searchEvents(filter).dataOrNull()?.let { page ->
        // Clear any existing events
        b_2.n(viewModel.eventsLiveData)
        // Only a null filter, or one whose hasAnyFilter is false, lets appendPage look up the
        // requested event.
        val expectPrivateEvent = filter == null || !filter.hasAnyFilter()
        viewModel.appendPage(page, expectPrivateEvent)
    }
}
