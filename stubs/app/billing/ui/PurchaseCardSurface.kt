/* Stand-in name: measurement.s1_2.b (the card) in the Kotlin form the purchase sheet's option card
 * (app/billing/ui/PurchaseScreenKt) calls it, b(modifier, shape, color, border) { content } =
 * Material 3's Surface (served); the file imports it under the short name. */
package app.billing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object PurchaseCardSurface {
    @Composable
    fun b(modifier: Modifier, shape: Shape, color: Color, border: BorderStroke, content: @Composable () -> Unit) {
        Surface(modifier = modifier, shape = shape, color = color, border = border, content = content)
    }
}
