/*
 * Runs searchEvents with the given filter; when data comes back, it calls b_2.n on the list, then
 * stores pagination and passes the items.
 */
package app.events.list

import android.support.v4.media.session.b_2
import app.api.dataOrNull
import app.display.EventFilter

internal suspend fun EventFilterViewModel.loadFilterPage(filter: EventFilter) {
    eventRepository.searchEvents(filter)
        .dataOrNull()
        ?.let {
            b_2.n(_visibleFilters)

            pagination = it.pagination
            b_2.h(_visibleFilters, it.items)
        }
}
