package app.chat.model

/** The chat list entry under the name its users import: app.model.ChatItem. */
typealias ChatItem = app.model.ChatItem
