package app.lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Lazy lists as the purchase sheet (app/billing/ui/PurchaseScreenKt) lays out its options. */
object LazyLists {
    /** A lazy column of [content]'s items. */
    @Composable
    fun column(content: LazyListScope.() -> Unit) {
        LazyColumn(content = content)
    }
}
