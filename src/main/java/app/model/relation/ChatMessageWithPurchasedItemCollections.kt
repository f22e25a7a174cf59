package app.model.relation

import app.model.ChatMessage2

/** A chat message's link to its purchased-item collections, with those collections loaded. */
class ChatMessageWithPurchasedItemCollections {
    lateinit var link: ChatMessage2
    var collections: List<ChatMessageWithAttachments> = ArrayList()
}
