package Fb

/** The chat screen's header content: content.ChatHeader. */
typealias ChatContent = content.ChatHeader
