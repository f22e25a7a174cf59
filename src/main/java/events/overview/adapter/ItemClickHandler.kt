package events.overview.adapter

/**
 * A click in an events row of the overview, by the item's adapter position: kind 0 opens the event,
 * 1 is the event's favourite icon, 2 the "show all" tile at the end of the row.
 */
class ItemClickHandler(val adapter: EventsOverviewAdapter, val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.getItem(position)
        when (kind) {
            0 -> adapter.onEventClick.invoke(item)
            1 -> adapter.onFavoriteClick.invoke(item)
            else -> adapter.onShowAllClick?.invoke(item)
        }
    }
}
