/*
 * Sends each observed value to one ChatFragment update method, chosen by type 0 through 6. Any
 * other type starts video autoplay for a message. Each branch casts the value to the type that its
 * method expects.
 */
package app.chat

import com.garnoro.close.ui.chat.ChatFragment
import content.ChatContent
import app.model.ChatMessage

class ChatUpdateObserver(val chatFragment: ChatFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            // The value may be any Number; it is narrowed to an Int position.
            0 -> chatFragment.trackVisibleItem((obj as Number).toInt())
            1 -> {
                chatFragment.isKeyboardVisible = obj as Boolean
            }
            2 -> {
                val chatContent = obj as ChatContent
                chatFragment.updateChatContent(chatContent)
                // Presence is forwarded only when the chat info carries one, after the content
                // update has been applied.
                val presence = chatContent.chatInfo.presence
                if (presence != null) {
                    chatFragment.chatPresenceStateUpdated(presence.state)
                }
            }
            3 -> chatFragment.updateChatMessages((obj as List<ChatMessage>))
            4 -> chatFragment.updateQueuedChatMessages((obj as List<ChatMessage>))
            5 -> chatFragment.updateInfoItems((obj as List<*>))
            // Lists of messages removed from the chat are handed to the fragment to process.
            6 -> chatFragment.processRemovedMessages((obj as List<ChatMessage>))
            else -> chatFragment.autoPlayVideoForChatMessage((obj as ChatMessage))
        }
    }
}
