package fetch

/** Why the chat's messages are fetched: none yet, the chat was opened, a poll, the socket (re)connected, or a socket event. */
enum class FetchReason {
    NONE,
    OPEN_CHAT,
    POLLING,
    SOCKET_CONNECTION,
    SOCKET_EVENT,
}
