package app.explore

/**
 * Click on an explore header card (kind 0 the image card, 1 the map card): hands the component at
 * the clicked position to the adapter's listener.
 */
class HeaderItemAction(private val adapter: ExploreHeaderAdapter, private val kind: Int) : AdapterItemClickListener {
    override fun invoke(position: Int) {
        adapter.listener.invoke(adapter.currentList[position])
    }
}
