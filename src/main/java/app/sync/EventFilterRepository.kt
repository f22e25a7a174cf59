package app.sync

import dao.EventFilterDao as LeaderboardDao
import app.display.EventFilter

class EventFilterRepository(private val eventFilterDao: LeaderboardDao) {
    /**
     * Returns an observable stream of the saved filter instead of a one-off read.
     */
    fun getEventFilter() = eventFilterDao.observeFilter()

    suspend fun saveEventFilter(eventFilter: EventFilter) = eventFilterDao.saveFilter(eventFilter)

    // The saved filter as the events map and the filter sheet observe it
    val eventFilter @JvmName("observedEventFilter") get() = getEventFilter()
}
