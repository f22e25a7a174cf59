package app.error

/** What a typed chat error was about (app.failure.TypedError). */
enum class ErrorType {
    /** Loading a chat's messages failed. */
    GET_CHAT_MESSAGES_ERROR,
}
