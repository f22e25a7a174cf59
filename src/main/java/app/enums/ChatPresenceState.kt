package app.enums

/** Whether the app user is in a chat (stored by name in local_chat_state.chatPresenceState). */
enum class ChatPresenceState { JOINED, LEFT, REMOVED }
