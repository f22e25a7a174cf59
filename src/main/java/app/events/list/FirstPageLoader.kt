/*
 * Searches with the currently saved filter between startLoading and finishLoading; a result with
 * no data leaves the list and pagination unchanged but still ends loading.
 */
package app.events.list

import android.support.v4.media.session.b_2
import app.api.dataOrNull

internal suspend fun EventFilterViewModel.loadFirstPage() {
    startLoading()
    eventRepository.searchEvents(filters.value)
        .dataOrNull()
        ?.let {
            b_2.n(_visibleFilters)

            pagination = it.pagination
            b_2.h(_visibleFilters, it.items)
        }

    finishLoading()
}
