package app.chat.model

/** The chat list entry under the name its users import: app.model.ChatMessageContent. */
typealias ChatMessageContent = app.model.ChatMessageContent
