package app.model

/** How a user stands in a chat's user list: the app's own user, another chat member, or an invited user. */
enum class AppUserEvent {
    APP_USER,
    CHAT_USER,
    INVITATION_USER,
}
