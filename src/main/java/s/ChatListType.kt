package s

/** The chat list kind under the name the chat screen imports: app.chat.type.MessageAdapterType. */
typealias ChatListType = app.chat.type.MessageAdapterType
