/*
 * Supplies a lazy list's content. The untyped scope is cast to LazyListScope and gets one item per
 * entry, each drawn by WeatherForecastItems with the click callback. ItemAtIndexLambda forwards
 * the element at an index to an action.
 */
package app.weather

import androidx.compose.foundation.lazy.LazyListScope
import app.weather2.WeatherForecastItems
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LazyListContentLambda(
    private val items: List<Any>,
    private val onItemClick: (Any?) -> Unit,
) : (Any?) -> Unit {

    override operator fun invoke(scope: Any?) {
        val it = scope as LazyListScope
        // A null key falls back to position-based keys, and every item gets a null content type.
        it.items(
            items.size,
            null,
            { null },
            WeatherForecastItems(items, onItemClick, 0) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}

// Passes the item at the given index to the action.
internal class ItemAtIndexLambda(
    private val action: (Any?) -> Unit,
    private val items: List<Any>,
) : (Int) -> Unit {

    override operator fun invoke(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val item = items[index]
        action(item)
    }
}
