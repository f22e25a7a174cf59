package app.relation

import entities.ChatMessagePurchasedItemCollectionLink

/** A chat message's purchased-item link with the collections loaded for it (filled by ChatMessagesCallable). */
class ChatMessageGroup {
    @JvmField var chatMessage: ChatMessagePurchasedItemCollectionLink? = null
    @JvmField var items: java.util.ArrayList<Any?>? = null
}
