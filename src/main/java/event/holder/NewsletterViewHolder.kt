/*
 * Row holder whose view is a ComposeView, carrying the newsletter activation callback.
 */
package event.holder

import recycler.BaseViewHolder
import androidx.compose.ui.platform.ComposeView

internal class NewsletterViewHolder(
    val composeView: ComposeView,
    val onActivateNewsletter: () -> Unit
) : BaseViewHolder(composeView)
