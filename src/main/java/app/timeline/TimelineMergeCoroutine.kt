/*
 * Loads timeline items for a key, stores the response's b as eventId, and appends the new items
 * after the current timeline's items in the live data.
 */
package app.timeline

import app.api.dataOrNull
import nu.veldezo.event_core.data.model.Timeline

suspend fun EventViewModel.fetchOlder(key: String) {
    timelineRepository.getTimelineItems(key)
        .dataOrNull()
        ?.let { timeline ->
            eventId = timeline.b

            val current = this.timeline.value ?: return@let
            val merged = ArrayList<TimelineItem>()
            merged += current.e
            merged += timeline.e
            timelineLiveData.value = Timeline.a(current, merged)
        }
}
