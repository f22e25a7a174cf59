package event.compare

import app.overlay2.AreaEntry
import app.overlay2.MaskedArea

/**
 * Content type of an item by index, always null (kinds 0 to 5), or the entry of an area,
 * created when the list has none.
 */
class ItemLookupLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = when (kind) {
        0, 1, 2, 3, 4, 5 -> {
            // The lookup still runs, so an out-of-range index throws before null is returned.
            items[(index as Number).toInt()]
            null
        }
        else -> {
            val area = index as MaskedArea
            // Matches by area equality; a created entry is returned but not added to the list.
            items.firstOrNull { find -> (find as AreaEntry).area == area } ?: AreaEntry(area)
        }
    }
}
