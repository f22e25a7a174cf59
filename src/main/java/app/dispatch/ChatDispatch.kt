package app.dispatch

/**
 * The chat view models' dispatch on the chat repository; [kind] 4 is the purchases and ticket
 * viewers' one, whose [target] is the chat repository (app.chat.sync.ChatRepository) they read
 * chats through.
 */
class ChatDispatch(@JvmField val kind: Int, @JvmField val target: Any?)
