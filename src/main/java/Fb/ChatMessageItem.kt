package Fb

/** A received message as an entry of the chat lists: app.model.ChatMessageContent. */
typealias ChatMessageItem = app.model.ChatMessageContent
