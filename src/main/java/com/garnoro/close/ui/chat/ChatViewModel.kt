package com.garnoro.close.ui.chat

import androidx.lifecycle.ViewModel
import app.users.MessageItem

/** The chat screen's view model as the message list filters its rows. */
class ChatViewModel : ViewModel() {

    /** A row is removed when no message of the loaded list has its uuid any more. */
    fun isRemovedMessage(item: MessageItem, messages: List<MessageItem>): Boolean =
        messages.none { it.message.uuid == item.message.uuid }
}
