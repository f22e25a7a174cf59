package app.chat.type

/** Which of the chat screen's two lists an adapter fills: the chat itself or the info space. */
enum class MessageAdapterType {
    CHAT,
    INFO,
}
