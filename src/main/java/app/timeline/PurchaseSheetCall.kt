package app.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.ui.PurchaseSheet
import app.display.TracxPlusPurchaseOption
import com.bumptech.glide.c_2

/**
 * The subscribe screen's purchase sheet as ComposeContentLambda calls it (glide c_2.a with the
 * composer): hands on to PurchaseSheet with the buy action as its checkout and the fragment action
 * as its dismissal. The flag and the "get Plus" click are not part of that sheet.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun c_2.a(
    modifier: Modifier?,
    purchaseOptions: List<TracxPlusPurchaseOption>,
    selected: TracxPlusPurchaseOption,
    onSelected: (TracxPlusPurchaseOption) -> Unit,
    onBuy: () -> Unit,
    flag: Boolean,
    onDismiss: () -> Unit,
    onGetPlus: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = {
        PurchaseSheet(purchaseOptions, selected, onSelected, onBuy, onDismiss)
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
