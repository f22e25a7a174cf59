package pagercallbacks

import app.chat.holder.CollectionViewHolder
import content.ChatMessageContent

/**
 * A tap on a ticket of a chat row's ticket pager ([kind] 4: [target] the ticket collection's row,
 * [payload] its message): the ticket viewer opens at the tapped ticket's position.
 */
class TicketClickCallback(private val kind: Int, private val target: Any, private val payload: Any) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            4 -> (target as CollectionViewHolder).chatFragment.goToTicketViewer((payload as ChatMessageContent).chatMessage, position)
        }
    }
}
