/*
 * Searches events by query, saves every returned item, adds them all to favourites and returns the
 * page.
 */
package app.sync

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository.pagedCollectionByQuerySync(query: String): PagedCollection<Event> {
    return eventApi.searchEvents(query).also {
        saveEvents(it.items)
        addAllFavourites(it.items)
    }
}
