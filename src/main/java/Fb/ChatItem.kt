package Fb

/** An entry of the chat lists: app.model.ChatItem. */
typealias ChatItem = app.model.ChatItem
