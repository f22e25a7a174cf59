package entities

import app.enums.ChatPresenceState
import app.enums.ChatTab

/** What the device keeps about a chat: unread counts, the last open tab, whether the user is in it (table local_chat_state). */
data class LocalChatState(
    val localChatStateId: Long,
    val chatId: Long,
    val notDownloadedChatMessages: Long,
    val unreadChatMessages: Long,
    val unreadInfoMessages: Long,
    val lastOpenedTab: ChatTab?,
    val chatPresenceState: ChatPresenceState?,
) {
    /** Whether the app user is in the chat, under the name the chat view model reads. */
    val state: ChatPresenceState? get() = chatPresenceState
    /** The last open tab, under the name the chat screen reads. */
    val selectedTab: ChatTab? get() = lastOpenedTab
}
