package chatcontent

/** The chat list's entries under the names the chat holders import: app.model.ChatItem and app.model.ChatMessageContent. */
typealias ChatItem = app.model.ChatItem
typealias ChatMessageContent = app.model.ChatMessageContent
