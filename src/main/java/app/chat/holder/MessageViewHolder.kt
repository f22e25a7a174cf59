package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import content.ChatItem
import tracking.ActionClickListener

/**
 * The chat list's holder of a plain message; a tap on its image or link hands the message to [listener],
 * the chat screen (ChatFragment) that opens it.
 */
class MessageViewHolder(view: View, val listener: Any) : ChatMessageViewHolder(view) {

    // The row shows the message's text (its first child is the text view the chat list's
    // holder factory puts there); an image message opens the image viewer on a tap, a message with
    // a link opens it (ActionClickListener kind 18). A queued photo's row shows no text.
    override fun bindContent(position: Int, messageContent: ChatItem, isFirst: Boolean, isLast: Boolean) {
        val textView = (itemView as? ViewGroup)?.getChildAt(0) as? TextView ?: return
        val content = messageContent as? app.model.ChatMessageContent
        textView.text = content?.message?.text
        if (content != null && content.message.type == app.types.MessageType.IMAGE) {
            // An image message opens the image viewer at it.
            itemView.setOnClickListener { (listener as com.garnoro.close.ui.chat.ChatFragment).goToImageViewer(content.message) }
        } else if (content != null && content.message.url != null) {
            itemView.setOnClickListener(ActionClickListener(18, this, content))
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
