package event.holder

import recycler.BaseViewHolder
import app.timeline.ActionCallback
import androidx.compose.ui.platform.ComposeView
import functions.Provider

internal class NewsletterViewHolder(
    private val composeView: ComposeView,
    onActivateNewsletter: ActionCallback
) : BaseViewHolder(composeView) {
    /**
     * The callback is held only under the Provider type, so the passed ActionCallback must also be
     * a Provider.
     */
    private val onActivateNewsletter: Provider = onActivateNewsletter
}
