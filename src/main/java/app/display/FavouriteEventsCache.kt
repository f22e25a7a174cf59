package app.display

import nu.veldezo.event_core.data.model.Event

/**
 * The cached favourite events (table favourite_events_cache); the repository keeps one row.
 */
data class FavouriteEventsCache(val events: List<Event>, val id: Int)
