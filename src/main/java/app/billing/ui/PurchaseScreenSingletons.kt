package app.billing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The purchase sheet's fixed composable parts (app/billing/ui/PurchaseScreenKt). */
object PurchaseScreenSingletons {
    /** The continue button's label ([SubscribeComposables]). */
    val continueLabel: @Composable RowScope.() -> Unit = { SubscribeComposables.subscribeLambda.invoke(this, currentComposer, 0) }
}
