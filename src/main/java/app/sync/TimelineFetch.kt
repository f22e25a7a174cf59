/*
 * Fetches a timeline by the given URL key and returns it without storing it.
 */
package app.sync

class TimelineFetch(private val repository: TimelineRepository, private val key: String) {

    suspend operator fun invoke() = repository.timelineApi.getTimelineByUrl(key)

}
