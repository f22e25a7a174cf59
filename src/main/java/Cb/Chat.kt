package Cb

/** The chat's stored row under the short name ChatFragment imports: app.model.Chat. */
typealias Chat = app.model.Chat
