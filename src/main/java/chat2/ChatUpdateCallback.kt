package chat2

/** The chat load callback that observers of kinds 0 and 4 hold: the image viewer's ChatUpdateHandler. */
typealias ChatUpdateCallback = app.chat.ui.ChatUpdateHandler
