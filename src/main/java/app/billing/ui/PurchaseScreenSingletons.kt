package app.billing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The purchase sheet's fixed composable parts (app/billing/ui/PurchaseScreenKt). */
object PurchaseScreenSingletons {
    /** The continue button's label. */
    val continueLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialog_continue)) }
}
