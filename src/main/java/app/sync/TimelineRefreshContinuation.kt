/*
 * Fetches the timeline with ThemeColors.now(), stores it through the repository's timeline DAO and
 * returns the same object.
 */
package app.sync

import theme.ThemeColors
import nu.veldezo.event_core.data.model.Timeline

class TimelineRefreshContinuation(
    private val repository: TimelineRepository
) : suspend () -> Timeline {

    override suspend fun invoke(): Timeline {
        val timeline = repository.timelineApi.getTimeline(ThemeColors.now())
        repository.timelineDao.insert(timeline)
        return timeline
    }
}
