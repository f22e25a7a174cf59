package app.timeline

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor

/**
 * Small utility class to handle item callbacks
 */
class TimelineCallback(
    val adapter: TimelineAdapter,
    val type: Int
) : (Any?) -> Unit {

    /**
     * What value holds depends on type. Types 1 and else pass an adapter position, while 4, 5, 8
     * and 9 pass a Sponsor and 7 passes a ListShortcut.
     */
    override fun invoke(value: Any?) {
        when (type) {
            // Follow a started participant
            1 -> {
                // The item at this position must be a ParticipantStarted, or the cast throws.
                val item = adapter.getItem(value as Int) as ListUpdate.ParticipantStarted
                adapter.onFollowClick(item)
            }

            // Sponsor clicked in a nested list
            4, 5, 8, 9 -> {
                val item = value as Sponsor
                adapter.onProfileClick(item)
            }

            // Shortcut clicked in a nested list
            7 -> {
                val item = value as ListShortcut
                adapter.onProfileClick(item)
            }

            else -> {
                // Here the value must be an Int position, and the item is looked up at click time.
                val item = adapter.getItem(value as Int)
                adapter.onProfileClick(item)
            }
        }
    }
}
