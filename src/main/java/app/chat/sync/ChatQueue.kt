package app.chat.sync

/** The queue steps' name for the chat service holder: they read its queueItemDao and services. */
typealias ChatQueue = ChatServiceHolder
