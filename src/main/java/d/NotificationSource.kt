package d

/** Where the notification that opened the chat came from (passed to the chat screen in its arguments). */
enum class NotificationSource {
    IN_APP,
}
