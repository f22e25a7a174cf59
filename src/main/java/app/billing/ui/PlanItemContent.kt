/*
 * Draws the purchase card for one plan position in a lazy list and passes that plan to onSelect
 * when the card is tapped.
 */
package app.billing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.display.ProductType
import app.display.TracxPlusPurchaseOption

class PlanItemContent(

    val plans: List<TracxPlusPurchaseOption>,
    val onSelect: (TracxPlusPurchaseOption) -> Unit,
    val selectedPlan: TracxPlusPurchaseOption,
    val planList: List<TracxPlusPurchaseOption>

) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val plan = plans[index]

        // The card is marked selected when its productId equals the selected plan's, so a separate
        // object for the same product still matches.
        PurchaseOptionCard(
            Modifier.fillMaxWidth().clickable {
                onSelect(plan)
            },
            when (plan.type) {
                ProductType.instance -> R.string.one_time_purchase
                else -> R.string.billed_annually
            },
            plan.name,
            plan.description,
            plan.price,
            plan.productId == selectedPlan.productId
        )

        // With three entries in planList, lastIndex is 2, so spacers follow indices 0 and 1 only.
        if (index != planList.lastIndex)
            Spacer(modifier = Modifier.padding(8.dp))

    }

}
