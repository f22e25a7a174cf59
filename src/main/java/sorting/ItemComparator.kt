package sorting

import app.ticket.TicketItemViewData

/** The order of a chat row's items, by [kind]: 3 = the tickets of a ticket collection, in their collection's order. */
class ItemComparator(private val kind: Int) : Comparator<TicketItemViewData> {
    override fun compare(a: TicketItemViewData, b: TicketItemViewData): Int = when (kind) {
        else -> a.purchasedItemFull.purchasedItem.sortOrder.compareTo(b.purchasedItemFull.purchasedItem.sortOrder)
    }
}
