/*
 * Compares the list held by owner with newItems. The owner is a DateRangeAdapter for kind 0 and a
 * FilterAdapter otherwise, and an owner of the wrong type throws ClassCastException. k and j give
 * the old and new sizes, while a and c judge one old position against one new position.
 */
package eventfilter

import W2.T_2
import W2.b_2

// kind: 0 = date ranges, 1 = sport items, 2 = items compared by identity, else items compared by equality
internal class FilterDiffCallback(
    val owner: T_2,
    val newItems: List<Any>,
    val kind: Int,
) : b_2() {

    override fun k(): Int = when (kind) {
        0 -> (owner as DateRangeAdapter).ranges.size
        else -> (owner as FilterAdapter).items.size
    }

    override fun j(): Int = newItems.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean = when (kind) {
        // For date ranges this check never succeeds, whatever the two values are.
        0 -> false
        1 -> {
            val a = (owner as FilterAdapter).items[oldItemPosition] as SportItem
            val newb = newItems[newItemPosition] as SportItem
            // Compares whole items, while c for this kind compares only the sport field.
            a == newb
        }
        2 -> c(oldItemPosition, newItemPosition)
        else -> c(oldItemPosition, newItemPosition)
    }

    override fun c(oldItemPosition: Int, newItemPosition: Int): Boolean = when (kind) {
        0 -> (owner as DateRangeAdapter).ranges[oldItemPosition] == newItems[newItemPosition]
        1 -> {
            val a = ((owner as FilterAdapter).items[oldItemPosition] as SportItem).sport
            val b = newItems[newItemPosition] as SportItem
            a == b.sport
        }
        // Identity check, so two equal but distinct objects count as different.
        2 -> (owner as FilterAdapter).items[oldItemPosition] === newItems[newItemPosition]
        else -> (owner as FilterAdapter).items[oldItemPosition] == newItems[newItemPosition]
    }
}
