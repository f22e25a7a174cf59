package app.model

/** Links a chat message to a shop product it offers (table chat_message_x_shop_product). */
data class ChatMessageShopProduct(@JvmField val chatMessageUuid: String?, @JvmField val shopProductUuid: String?) {
    /** The linked message's uuid, as the chat view model keys its content. */
    val id: String get() = chatMessageUuid.orEmpty()
}
