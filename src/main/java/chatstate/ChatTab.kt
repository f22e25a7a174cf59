package chatstate

/** One enum under several names: app.enums.ChatTab. */
typealias ChatTab = app.enums.ChatTab
