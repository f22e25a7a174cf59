/*
 * Wraps a ComposeView as a RecyclerView row and carries a no-argument click callback.
 */
package app.home

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(
    val composeView: ComposeView,
    val onGetCloseInfoClicked: () -> Unit
) : RecyclerView.ViewHolder(composeView) {}
