package nu.veldezo.event_core.feature.plus.subscribe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.flow.update

/**
 * The Plus subscribe screen of [fragment]: the plans its view model loaded from the store (the
 * picked one, else the first, marked), and the button that starts the purchase of that plan.
 */
@Composable
internal fun TracxPlusSubscribeScreen(fragment: TracxPlusSubscribeFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.uiState.collectAsState()
    val selected = state.selectedPurchaseOption ?: state.availablePurchaseOptions.firstOrNull()
    // A purchase the view model set up: its billing flow is launched (as app.compare.ScreenContentLambda2
    // kind 11 does) and the pending purchase cleared
    state.pendingPurchase?.let { pending ->
        LaunchedEffect(pending) {
            fragment.paymentManager.productId = pending.productId
            val result = fragment.paymentManager.billingClient.c(fragment.requireActivity(), pending.billingFlowParams)
            fk.a_2.a.c("launchBillingFlow: BillingResponse responseCode=%d debugMessage=%s", result.responseCode, result.debugMessage)
            viewModel.mutableUiState.update { it.copy(pendingPurchase = null) }
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.choose_your_plan), fontWeight = FontWeight.Bold)
        state.availablePurchaseOptions.forEach { option ->
            val isSelected = option == selected
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onPurchaseOptionSelected(option) }
                    .padding(vertical = 8.dp),
            ) {
                Text(
                    (if (isSelected) "● " else "○ ") + option.name + "  " + option.price,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                )
                Text(option.description)
            }
        }
        Button(onClick = { viewModel.onPurchaseClick() }, enabled = selected != null) {
            Text(stringResource(R.string.general_next))
        }
    }
}
