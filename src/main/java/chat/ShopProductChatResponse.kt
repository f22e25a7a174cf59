package chat

import app.model.ShopProduct

/**
 * What the chat detail's shop shows: the [product] offered and the [chat] it is offered in (the
 * participant and start list an order from it is for).
 */
class ShopProductChatResponse(val product: Product?, val chat: ChatInfo?) {

    class Product(private val shopProduct: ShopProduct) {
        fun toShopProduct(): ShopProduct = shopProduct
    }

    class ChatInfo(val chatId: Long, val participantId: Long, val startListId: Long)
}
