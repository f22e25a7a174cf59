package Cb

/** The chat's stored row under the short name ChatFragment imports: app.model.ChatMessage. */
typealias ChatMessage = app.model.ChatMessage
