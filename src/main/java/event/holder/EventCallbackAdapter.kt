/*
 * Routes a callback from an event row to the holder's handlers by kind: 0 passes the event to
 * callback, 1 passes the holder and the event to itemHandler, and any other kind forwards a
 * ShowAllItem to adapterCallback.
 */
package event.holder

import app.ranking.items.ShowAllItem
import nu.veldezo.event_core.data.model.Event
import functions.Callback

internal class EventCallbackAdapter(owner: EventViewHolder, type : Int) : Callback {
    private val owner: EventViewHolder = owner
    private val type: Int = type

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val event: Event = p1 as Event
                owner.callback.invoke(event)
            }
            1 -> {
                val event = p1 as Event
                owner.itemHandler.invoke(owner, event)
            }
            else -> {
                val item = p1 as ShowAllItem
                owner.adapterCallback.invoke(item)
            }
        }
        return Unit
    }
}
