package app.users

/** The chat screen's state once its messages are loaded. */
class ChatScreenStateReady(val messages: List<MessageItem>)
