package app.sync

import app.api.TimelineApi
import nu.veldezo.event_core.data.model.Timeline
import dao.TimelineDao as ForecastDao

class TimelineRepository(internal val timelineDao: ForecastDao, internal val timelineApi: TimelineApi) {

    /**
     * Refreshing only clears stored data; it fetches nothing itself.
     */
    suspend fun refresh() = timelineDao.clear()

    fun observeTimeline() = timelineDao.observe()

    /** Loads the current event's timeline (GET events/{id}/timeline) and stores it; throws on failure. */
    suspend fun refreshTimeline(): Timeline = TimelineRefreshContinuation(this).invoke()

    /** The next page of the timeline by its link; not stored. */
    suspend fun loadTimelinePage(url: String): Timeline = TimelineFetch(this, url).invoke()
    /** Loads the current event's timeline and stores it, as a call result (the timeline's first load). */
    suspend fun refreshLatestItems(): network.Resource<Timeline> = app.api.safeApiCall { refreshTimeline() }
}
