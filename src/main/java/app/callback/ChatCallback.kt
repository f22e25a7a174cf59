package app.callback

/** What the message sync reports when a chat message is stored. */
enum class ChatCallback {
    INSERTED,
    UPDATED,
    DELETED,
}
