package domain

/** The same relation under the facades' name: app.model.relation.ChatMessageWithAttachments. */
typealias ChatMessageWithAttachments = app.model.relation.ChatMessageWithAttachments
