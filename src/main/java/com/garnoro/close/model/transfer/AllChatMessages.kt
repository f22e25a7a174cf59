package com.garnoro.close.model.transfer

import app.model.ChatMessage

/** One fetch of a chat's messages: the new, the updated and the deleted ones (a list may be null). */
class AllChatMessages(
    val chatMessages: List<ChatMessage>?,
    val updatedChatMessages: List<ChatMessage>? = null,
    val deletedChatMessages: List<ChatMessage>? = null,
) {
    // The number of messages of the response (new, updated and deleted), as the fetch event counts them
    val totalSize: Int get() = (chatMessages?.size ?: 0) + (updatedChatMessages?.size ?: 0) + (deletedChatMessages?.size ?: 0)
}
