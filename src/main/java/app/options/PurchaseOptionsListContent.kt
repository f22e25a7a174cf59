package app.options

import androidx.compose.foundation.lazy.LazyListScope
import app.billing.ui.PlanItemContent
import app.display.TracxPlusPurchaseOption

/**
 * The purchase sheet's option list (app/billing/ui/PurchaseScreenKt's PurchaseContent): one plan
 * card per option (app/billing/ui/PlanItemContent). [kind] 2 is the sheet's list (the only one).
 */
class PurchaseOptionsListContent(
    private val options: List<TracxPlusPurchaseOption>,
    private val onSelected: (TracxPlusPurchaseOption) -> Unit,
    private val selected: TracxPlusPurchaseOption,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(options.size) { index -> PlanItemContent(options, onSelected, selected, options)(this, index) }
    }
}
