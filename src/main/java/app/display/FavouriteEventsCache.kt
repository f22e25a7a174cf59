package app.display

/**
 * Events are untyped, so callers must cast them when reading.
 */
data class FavouriteEventsCache(val id: Int, val events: List<Any>)
