package app.model

/** How a user appears in a chat's user list: the signed-in app user, another member, or invited. */
enum class ChatUserType { APP_USER, CHAT_USER, INVITATION_USER }
