package app.chat.holder

import android.view.View

/**
 * The chat list's holder of a plain message; a tap on its link hands the message to [listener],
 * the chat screen (ChatFragment) that opens it.
 */
class MessageViewHolder(view: View, val listener: Any) : ChatMessageViewHolder(view)
