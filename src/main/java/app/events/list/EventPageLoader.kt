/*
 * Fetches one page through ParticipantsPageSync and, only when data comes back, stores its
 * pagination and passes its items to _visibleFilters through b_2.h.
 */
package app.events.list

import android.support.v4.media.session.b_2
import app.api.dataOrNull
import app.api.safeApiCall
import app.sync.ParticipantsPageSync

/**
 * loadNextPage passes the current pagination's next link here as eventId.
 */
internal suspend fun EventFilterViewModel.loadEventPage(eventId: String) {
    safeApiCall(ParticipantsPageSync(eventRepository, eventId, null))
        .dataOrNull()
        ?.let {
            // Set before the items, so a later loadNextPage reads this page's next link.
            pagination = it.pagination
            b_2.h(_visibleFilters, it.items)
        }
}
