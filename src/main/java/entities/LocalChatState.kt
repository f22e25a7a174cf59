package entities

import app.enums.ChatPresenceState
import app.enums.ChatTab

/** What the device keeps about a chat: unread counts, the last open tab, whether the user is in it (table local_chat_state). */
data class LocalChatState(
    val localChatStateId: Long,
    val chatId: Long,
    val notDownloadedChatMessages: Int,
    val unreadChatMessages: Int,
    val unreadInfoMessages: Int,
    val lastOpenedTab: ChatTab?,
    val chatPresenceState: ChatPresenceState?,
)
