package app.sync

import app.api.TimelineApi
import dao.TimelineDao as ForecastDao

class TimelineRepository(internal val timelineDao: ForecastDao, internal val timelineApi: TimelineApi) {

    /**
     * Refreshing only clears stored data; it fetches nothing itself.
     */
    suspend fun refresh() = timelineDao.clear()

    fun observeTimeline() = timelineDao.observe()
}
