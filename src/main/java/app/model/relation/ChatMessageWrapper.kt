package app.model.relation

/** A purchased item with its properties under another name: purchase.ChatMessageWrapper. */
typealias ChatMessageWrapper = purchase.ChatMessageWrapper
