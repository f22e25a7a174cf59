package app.display

/**
 * Cached timetable items for one race.
 */
data class TimetableCache(val raceId: Long, val items: List<TimetableItem>)
