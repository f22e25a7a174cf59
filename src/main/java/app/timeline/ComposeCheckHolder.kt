/*
 * Wraps a ComposeView together with an initial checked value and its change callback.
 */
package app.timeline

import androidx.compose.ui.platform.ComposeView

class ComposeCheckHolder(
    val composeView: ComposeView,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : W2.u0_2(composeView)
