package app.chat

/** What the message sync reports for a chat message (inserted, updated, deleted): app.callback.ChatCallback. */
typealias ChatCallback = app.callback.ChatCallback
