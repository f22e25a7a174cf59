package app.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's buttons in Compose as the purchase sheet (app/billing/ui/PurchaseScreenKt) uses them. */
object Buttons {
    /** The full-width primary action button. */
    @Composable
    fun primaryButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), content = content)
    }
}
