/*
 * Kind 0 fills a LazyListScope with the values sorted by ListComparator. Any other kind returns
 * the smallest value moved slightly downward, which works as a lower bound.
 */
package event.compare

import androidx.compose.foundation.lazy.LazyListScope
import app.lambdas.KeySelector
import app.sorting.ListComparator
import app.support.IndexedKeyLambda

/**
 * Lambda for the lazy row content (kind 0) or the smallest value padded by ten percent (other kinds).
 */
class LazyRowLambda(@JvmField val kind: Int, @JvmField val values: ArrayList<*>) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val scope = arg as LazyListScope
            // Key, content type and content all read the same sorted list, so an index refers to
            // the same row in each.
            val rows = values.sortedWith(ListComparator(1))
            scope.items(
                rows.size,
                IndexedKeyLambda(KeySelector(26), rows),
                ItemLookupLambda(rows, 0),
                ComposableItemLambda(rows, 0),
            )
            Unit
        }
        else -> {
            val min = values.minOf { (it as Number).toDouble() }
            // Both branches lower the value: 10 becomes about 9.09 and -10 becomes -11. An empty
            // list makes minOf throw NoSuchElementException.
            val pad = if (min <= -0.0) min * 1.1 else min / 1.1
            pad
        }
    }
}
