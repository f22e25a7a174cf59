package app.home

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** The timeline's newsletter card row: its ComposeView draws the card, [onClick] activates the newsletter. */
class NewsletterViewHolder(
    @JvmField val composeView: ComposeView,
    @JvmField val onClick: () -> Unit,
) : RecyclerView.ViewHolder(composeView)
