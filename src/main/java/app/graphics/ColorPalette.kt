package app.graphics

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Text colours of the purchase sheet (app/billing/ui/PurchaseScreenKt). */
object ColorPalette {
    /** Headings: the surface's content colour. */
    val headline: Color
        @Composable get() = MaterialTheme.colorScheme.onSurface
}
