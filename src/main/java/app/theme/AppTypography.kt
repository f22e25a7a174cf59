package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's text styles for its compose rows; dropdownLabel is the label of a dropdown's current option. */
data class AppTypography(
    val dropdownLabel: TextStyle = TextStyle(fontSize = 14.sp),
    // The label of the Plus screen's buttons (app/billing/ui/ButtonContent)
    val buttonLabel: TextStyle = TextStyle(fontSize = 16.sp),
)
