package app.model

/** The chat_message_x_purchased_item_collection row under another name. */
typealias ChatMessage2 = entities.ChatMessagePurchasedItemCollectionLink
