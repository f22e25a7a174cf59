package app.model

/** A purchased-item collection with its items under another name: app.model.relation.ChatMessageWithAttachments. */
typealias ChatMessageWithAttachments = app.model.relation.ChatMessageWithAttachments
