/*
 * View holder pairing a ComposeView with its Plus-unlock click callback.
 */
package app.home

import androidx.compose.ui.platform.ComposeView
import app.base.BaseViewHolder

class UnlockTracxPlusHolder(
    val view: ComposeView,
    val onUnlockTracxPlusClick: () -> Unit,
) : BaseViewHolder(view)
