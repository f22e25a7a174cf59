package app.display

import nu.veldezo.event_core.data.model.TimetableItem

/**
 * Cached timetable items for one race.
 */
data class TimetableCache(val raceId: Long, val items: List<TimetableItem>)
