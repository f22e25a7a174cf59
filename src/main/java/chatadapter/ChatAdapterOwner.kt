package chatadapter

import com.garnoro.close.ui.chat.ChatFragment

/**
 * What holds the chat list's per-message read/expanded flags (by message uuid) and the chat
 * screen that redraws a message (tracking.ActionClickListener kind 16 toggles a flag and asks
 * [adapter] to redraw that message).
 */
internal interface ChatAdapterOwner {
    val readStates: MutableMap<String, Boolean>
    val adapter: ChatFragment
}
