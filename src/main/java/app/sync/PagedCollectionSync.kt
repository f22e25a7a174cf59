/*
 * Fetches favourite events, saves each one, then inserts the full list as one cache entry with the
 * fixed id -1 before returning the page.
 */
package app.sync

import app.display.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository.pagedCollectionSync(): PagedCollection<Event> {
    return eventApi.getFavoriteEvents().also {
        saveEvents(it.items)
        favouriteEventsCacheDao.insert(FavouriteEventsCache(events = it.items, id = -1))
    }
}
