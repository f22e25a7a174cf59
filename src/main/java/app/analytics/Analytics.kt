package app.analytics

/**
 * One analytics event: its name and the parameters sent with it.
 */
class AnalyticsEvent(val name: String, val params: Any? = null)

/**
 * Sends analytics events. The analytics backend is not part of this build, so events are kept in
 * [events] (newest last) and the user id in [userId]. [initialize] tells whether the backend is
 * started at once.
 */
open class Analytics(val initialize: Boolean = true) {
    val events = mutableListOf<AnalyticsEvent>()

    var userId: String? = null
        private set

    open fun track(event: AnalyticsEvent) {
        synchronized(events) { events.add(event) }
    }

    open fun setUserId(id: String?) {
        userId = id
    }
}
