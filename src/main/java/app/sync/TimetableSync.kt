/*
 * Fetches an event's program for ThemeColors.currentTime(), caches it as a TimetableCache keyed by
 * event id, and returns it.
 */
package app.sync

import app.config.ThemeColors
import app.display.TimetableCache

class TimetableSync(private val owner: TimetableRepository, private val eventId: Long) {

    /**
     * The cache insert runs only after the fetch returns, so a thrown error skips it.
     */
    suspend fun run() = owner.timetableApi.getProgram(eventId, ThemeColors.currentTime())
        .also { timetable ->
            owner.timetableCacheDao.insert(
                TimetableCache(
                    eventId,
                    timetable
                )
            )
        }

}
