package com.garnoro.close.model.transfer

/** The messages to mark as received, one list per change kind; a kind with nothing to mark stays null. */
class AllMarkChatMessageUuids {
    var insertedChatMessageUuids: List<ChatMessageUuid>? = null
    var updatedChatMessageUuids: List<ChatMessageUuid>? = null
    var deletedChatMessageUuids: List<ChatMessageUuid>? = null
}
