package Fb

/** A chat user as the chat screen lists them: content.ChatUserInfo. */
typealias UserContent = content.ChatUserInfo
