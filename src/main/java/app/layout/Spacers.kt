package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space as the purchase sheet (app/billing/ui/PurchaseScreenKt) puts it between its parts. */
object Spacers {
    @Composable
    fun space(modifier: Modifier) {
        Spacer(modifier)
    }
}
