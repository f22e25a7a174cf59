package chat.ui

import android.view.View
import chat.content.ChatMessageContent

/** Binds one chat message into the chat detail's view. */
interface ChatContentBinder {
    fun bind(view: View, item: ChatMessageContent)
}
