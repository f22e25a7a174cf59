package app.model

/** The signed-in chat app user, as the chat tracker holds it. */
typealias UserAppSession = AppUser
