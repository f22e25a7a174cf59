/*
 * Routes a clicked position to the adapter: mode 0 calls the event click, any other mode calls the
 * optional favorite click.
 */
package app.events.list

import nu.veldezo.event_core.data.model.Event

class EventPositionListener(val adapter: EventsAdapter, val mode: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (mode) {
            0 -> adapter.onEventClick.invoke(adapter.getItem(index) as Event)
            else -> adapter.onFavoriteClick?.invoke(adapter.getItem(index) as Event)
        }
    }
}
