package eventactions

import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

/**
 * A list's "load the next page" action; kind 12 belongs to the saved events screen.
 */
class EventActionHandler(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> (target as SavedEventsFragment).savedEventsViewModel.loadNextPage()
        }
    }
}
