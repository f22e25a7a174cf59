/*
 * Builds the plan-picking UI in Compose. PurchaseSheet puts PurchaseContent in a dismissible
 * sheet, and PurchaseContent shows a heading, an option list and a continue button. None of these
 * hold state: the options, the selection and the callbacks all come from the caller.
 * PurchaseOptionCard draws a rounded, bordered card whose colours follow isSelected.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:JvmName("PurchaseScreenKt")

package app.billing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.b1_2
import androidx.compose.material3.Text
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.Buttons
import app.designsystem.ThemeColors
import app.display.ProductType
import app.display.SubscriptionType
import app.display.TracxPlusPurchaseOption
import app.graphics.ColorPalette
import app.layout.Spacers
import app.lists.LazyLists
import app.options.PurchaseOptionsListContent
import app.text.FontWeights
import app.theme.AppTheme
import app.weather.WeatherForecastContent
import app.billing.ui.PurchaseCardSurface as s1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Two fixed options, one per product type, with hard-coded titles and euro prices.
 */
private val defaultPurchaseOptions = listOf(
    TracxPlusPurchaseOption(
        productId = "one_time_event",
        type = ProductType.instance,
        title = "One event",
        desc = "Always able to access your data of this specific event.",
        formattedPrice = "€4,99",
    ),
    TracxPlusPurchaseOption(
        productId = "unlimited_events",
        type = SubscriptionType.instance,
        title = "Unlimited events",
        desc = "All your historic and upcoming event data available.",
        formattedPrice = "€14,99",
    ),
)

@Composable
fun PurchaseOptionCard(
    modifier: Modifier,
    selected: Int,
    score: String,
    sports: String,
    kind: String,
    isSelected: Boolean,
) {
    // Only the colours depend on isSelected: a selected card gets the selected background and the
    // accent border, any other the plain card background and border.
    val background = if (isSelected) AppTheme.selectedCardBackground else AppTheme.cardBackground
    val border = if (isSelected) ThemeColors.accent() else AppTheme.cardBorder

    s1_2.b(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = background,
        border = BorderStroke(1.dp, border),
    ) {
        // The border colour is passed on as the content colour, so the content matches the border.
        WeatherForecastContent(
            kind = kind,
            color = border,
            score = score,
            sports = sports,
            selected = selected,
        )
    }
}

/**
 * Passes dismissal straight to onDismissRequest and hands its other four inputs unchanged to
 * PurchaseContent.
 */
@Composable
fun PurchaseSheet(
    purchaseOptions: List<TracxPlusPurchaseOption>,
    selectedOption: TracxPlusPurchaseOption,
    onPurchaseOptionSelected: (TracxPlusPurchaseOption) -> Unit,
    onContinueToCheckoutClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    b0_2.a(
        onDismissRequest = onDismissRequest,
        sheetState = b0_2.f(skipPartiallyExpanded = false),
        containerColor = AppTheme.sheetBackground,
        content = {
            PurchaseContent(purchaseOptions, selectedOption, onPurchaseOptionSelected, onContinueToCheckoutClicked)

        },
    )
}

/**
 * The highlighted option comes only from selectedOption, and picks reach the caller only through
 * onPurchaseOptionSelected, so the list changes only when the caller passes a new selectedOption.
 */
@Composable
fun PurchaseContent(
    purchaseOptions: List<TracxPlusPurchaseOption>,
    selectedOption: TracxPlusPurchaseOption,
    onPurchaseOptionSelected: (TracxPlusPurchaseOption) -> Unit,
    onContinueToCheckoutClicked: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            stringResource(R.string.choose_your_plan),
            style = (b1_2.b.current as androidx.compose.material.a1_2).b,
            color = ColorPalette.headline,
            fontWeight = FontWeights.heading,
        )

        Spacers.space(Modifier.padding(8.dp))

        // The list content is rebuilt only when the options, the callback or the selection change,
        // and reused across other recompositions; a new selection rebuilds it so the new pick is
        // shown.
        val onSelect = remember(purchaseOptions, onPurchaseOptionSelected, selectedOption) {
            PurchaseOptionsListContent(
                purchaseOptions,
                onPurchaseOptionSelected,
                selectedOption,
                2
            )
        }

        LazyLists.column(content = onSelect)

        Spacers.space(Modifier.padding(16.dp))

        // The button only reports the click; starting checkout is left to
        // onContinueToCheckoutClicked.
        Buttons.primaryButton(
            onClick = onContinueToCheckoutClicked,
            content = PurchaseScreenSingletons.continueLabel
        )

        Spacers.space(Modifier.padding(16.dp))
    }
}
