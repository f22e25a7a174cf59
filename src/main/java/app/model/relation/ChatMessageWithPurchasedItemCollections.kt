package app.model.relation

import app.model.ChatMessage2

/** A chat message's link to its purchased-item collections, with those collections loaded. */
class ChatMessageWithPurchasedItemCollections {
    lateinit var link: ChatMessage2
    var collections: List<ChatMessageWithAttachments> = ArrayList()

    /** The link and the collections under the names the chat view model's updater reads. */
    val chatMessagePurchasedItemCollection: ChatMessage2 get() = link
    val purchasedItems: List<ChatMessageWithAttachments> get() = collections
}
