package app.chat.sync

/** The chat screens' and sync steps' name for the message service, ChatMessageSync. */
typealias ChatMessageService = ChatMessageSync
