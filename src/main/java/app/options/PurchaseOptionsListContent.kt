package app.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.ui.PurchaseOptionCard
import app.display.ProductType
import app.display.TracxPlusPurchaseOption
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The purchase sheet's option list (app/billing/ui/PurchaseScreenKt's PurchaseContent): one card per
 * option, marked when its product id is the selected one's; a tap hands the option to [onSelected].
 * A one-time product is labelled as such, a subscription as billed annually; 8dp between cards.
 * [kind] 2 is the sheet's list (the only one).
 */
class PurchaseOptionsListContent(
    private val options: List<TracxPlusPurchaseOption>,
    private val onSelected: (TracxPlusPurchaseOption) -> Unit,
    private val selected: TracxPlusPurchaseOption,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(options.size) { index ->
            val option = options[index]
            PurchaseOptionCard(
                Modifier.fillMaxWidth().clickable { onSelected(option) },
                if (option.type == ProductType.instance) R.string.one_time_purchase else R.string.billed_annually,
                option.name,
                option.description,
                option.price,
                option.productId == selected.productId,
            )
            if (index != options.lastIndex) Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}
