package fetch

/**
 * Why the chat's messages were fetched; [value] is the trigger name the fetch analytics event
 * carries ("trigger" parameter).
 */
enum class FetchReason(val value: String) {
    NONE("none"),
    OPEN_CHAT("open_chat"),
    POLLING("polling"),
    SOCKET_CONNECTION("socket_connection"),
    SOCKET_EVENT("socket_event"),
}
