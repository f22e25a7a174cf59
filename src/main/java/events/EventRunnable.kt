package events

import java.util.concurrent.CopyOnWriteArraySet
import player.Event
import player.ListenerHolder

/**
 * One queued event: [event] (with flag [eventFlag]) for each holder of the snapshot [listeners]
 * taken when it was queued; [kind] 7 is the listener queue's event.
 */
class EventRunnable(
    private val eventFlag: Int,
    private val kind: Int,
    private val listeners: CopyOnWriteArraySet<ListenerHolder>,
    private val event: Event,
) : Runnable {
    override fun run() {
        for (holder in listeners) {
            holder.invoke(eventFlag, event)
        }
    }
}
