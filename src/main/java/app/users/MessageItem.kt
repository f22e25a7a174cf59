package app.users

import app.model.ChatMessage

/** One message row of the chat screen. */
class MessageItem(val message: ChatMessage)
