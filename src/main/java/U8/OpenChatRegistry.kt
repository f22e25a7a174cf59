package U8

/** The open-chat record under the chat screen's name: app.chat.ActiveChatTracker. */
typealias OpenChatRegistry = app.chat.ActiveChatTracker
