package app.jalnorex

import nu.veldezo.event_core.data.model.Poi

/** Click handler for an adapter row: kind 0 passes the row's group, any other kind its poi. */
class PoiSelectionHandler(adapter: PoiListAdapter, kind: Int) : (Int) -> Unit {

    val kind: Int
    val adapter: PoiListAdapter

    init {
        this.kind = kind
        this.adapter = adapter
    }

    override fun invoke(position: Int) {
        when (kind) {
            0 -> {
                // Kind 0 rows must hold a PoiGroup and other rows a Poi; the wrong item type
                // throws a cast error.
                adapter.onGroupClick.invoke(adapter.getItem(position).item as PoiGroup)
                return
            }
            else -> {
                adapter.onPoiClick.invoke(adapter.getItem(position).item as Poi)
                return
            }
        }
    }
}
