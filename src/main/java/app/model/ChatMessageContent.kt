package app.model

/** A received chat message as an entry of the chat list, with its image once loaded. */
class ChatMessageContent(val message: ChatMessage) : ChatItem()
