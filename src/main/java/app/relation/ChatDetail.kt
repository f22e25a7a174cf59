package app.relation

import app.model.Chat
import entities.LocalChatState

/** A chat with the device's state of it (local_chat_state), null while none is stored. */
class ChatDetail(@JvmField val chat: Chat, @JvmField val localChatState: LocalChatState?) {
    /** The device's state of the chat under the name the chat view model reads. */
    val member: LocalChatState? get() = localChatState
}
