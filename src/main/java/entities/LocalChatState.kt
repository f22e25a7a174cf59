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
)
