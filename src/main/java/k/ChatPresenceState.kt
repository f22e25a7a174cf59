package k

/** One enum under several names: app.enums.ChatPresenceState. */
typealias ChatPresenceState = app.enums.ChatPresenceState
