package com.garnoro.close.model.transfer

/**
 * A shop product as it is ordered from the chat: the participant and start list the order is for,
 * the product's template and the quantity. [chatId] is the chat whose open order takes it (the
 * shop's chat is the participant's: by default its id).
 */
class ShopProductForOrder(
    @JvmField val participantId: Long,
    @JvmField val startListId: Long,
    @JvmField val templateId: Long,
    @JvmField val quantity: Int,
    @JvmField val chatId: Long = participantId,
) {
    /** The chat under the call form the buy action uses. */
    fun getChatId(): Long = chatId
}
