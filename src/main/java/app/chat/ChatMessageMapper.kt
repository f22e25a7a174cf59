/*
 * Builds one function object whose behaviour is picked by type. Type 0 tests whether an element
 * has the same id as message. Type 1 wraps message with the first product of the first shop
 * collection. Any other type wraps message with the first shop entry.
 */
package app.chat

import content.ChatMessageContent
import app.model.ChatMessage
import shop.ShopCollection
import shop.ShopEntry

class ChatMessageMapper(val message: ChatMessage, val type: Int) : (Any?) -> Any? {
    override fun invoke(elementData: Any?): Any {
        when (type) {
            0 -> return (elementData as ChatMessage).id == message.id
            1 -> {
                val list = elementData as List<ShopCollection>
                return ChatMessageContent(message).apply {
                    // An empty list, or a first collection without products, leaves product null.
                    this.product = list.firstOrNull()?.shopProductFullList?.firstOrNull()
                }
            }
            else -> {
                val shopProductFullList = elementData as List<ShopEntry>
                return ChatMessageContent(message).apply {
                    this.shopEntry = shopProductFullList.firstOrNull()
                }
            }
        }
    }
}
