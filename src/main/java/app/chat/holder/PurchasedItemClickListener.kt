package app.chat.holder

import android.view.View
import content.ChatMessageContent

/**
 * The taps of a purchased-item collection's row ([holder]): [kind] 0 (the collection) opens the
 * purchases viewer at its first item, 1 (the button) opens the collection's link.
 */
class PurchasedItemClickListener(
    private val holder: CollectionViewHolder,
    private val messageContent: ChatMessageContent,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> holder.chatFragment.goToPurchasesViewer(messageContent.chatMessage, 0)
            else -> holder.chatFragment.openUrl(messageContent.chatMessage)
        }
    }
}
