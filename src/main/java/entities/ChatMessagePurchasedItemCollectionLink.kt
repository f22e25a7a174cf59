package entities

/** Links a chat message to a purchased-item collection (table chat_message_x_purchased_item_collection). */
data class ChatMessagePurchasedItemCollectionLink(@JvmField val chatMessageUuid: String?, @JvmField val purchasedItemCollectionUuid: String?) {
    /** The linked message's uuid, as the chat view model keys its content. */
    val id: String get() = chatMessageUuid.orEmpty()
}
