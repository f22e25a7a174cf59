package app.chat.ui

import app.model.PurchasedItemProperty

/** Orders a purchased item's properties as they order themselves: by group, then key, then uuid. */
class PropertyComparator : Comparator<PurchasedItemProperty> {
    override fun compare(a: PurchasedItemProperty, b: PurchasedItemProperty): Int = a.compareTo(b)
}
