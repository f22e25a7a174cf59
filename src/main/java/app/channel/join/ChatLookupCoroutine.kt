/*
 * Finds one locally stored chat, joined with its optional local state, and delivers it with its
 * show to a callback on the main dispatcher. With a public id it takes the first matching row;
 * without one it reads every chat and picks the highest id. buildChatInfo turns the current cursor
 * row into a ChatInfo, and lookup then loads the chat's show before calling back. Every outcome,
 * found or not, is reported on the main dispatcher, and the not-found callback may be null.
 */
package app.channel.join

import android.database.Cursor
import app.channel.log.ChannelLogger
import app.channel.model.ChatInfoHolder
import app.db.QueryFactory
import app.model.Chat
import app.model.ChatPresenceState
import app.model.ChatState
import app.render.ChatInfo
import com.google.android.gms.internal.measurement.U1_2
import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatLookupCoroutine(
    private val publicId: String?,
    private val service: CloseChannelService,
    private val block: ((ChatInfoHolder) -> Unit),
    private val onNotFound: ((CloseChannelError) -> Unit)?
) {
    suspend fun lookup() {

        val repository = service.chatRepository
        val chatDao = repository.chatDao
        val publicId = publicId

        val chatInfo: ChatInfo? = if (publicId != null) {
            val _sql = "SELECT * FROM chat LEFT JOIN local_chat_state ON chat.id = local_chat_state.chatId WHERE publicId = ?"
            val _statement = QueryFactory.acquire(1, _sql)
            // The single placeholder in the query is bound at index 1 to the public id.
            _statement.bindString(1, publicId)

            val _rows = mutableListOf<ChatInfo>()
            // This synchronous query must not run inside a suspending database transaction, and
            // the assertion checks that before the cursor is opened.
            chatDao.database.assertNotSuspendingTransaction()
            val _cursor = com.google.common.reflect.d_2.p0(chatDao.database, _statement, false)
            try {
                // Only the first row is read, so if several chats share a public id the others are
                // ignored.
                if (_cursor.moveToFirst()) {
                    // buildChatInfo always returns a value, so this non-null assertion does not
                    // fire.
                    _rows.add(buildChatInfo(_cursor)!!)
                }
            } finally {
                // Closing in finally frees the cursor and statement even when row parsing throws,
                // for example on an unknown presence state name.
                _cursor.close()
                _statement.release()
            }

            _rows.firstOrNull()
        } else {
            val _sql = "SELECT * FROM chat LEFT JOIN local_chat_state ON chat.id = local_chat_state.chatId"
            val _statement = QueryFactory.acquire(0, _sql)

            val _rows = mutableListOf<ChatInfo>()
            chatDao.database.assertNotSuspendingTransaction()
            val _cursor = com.google.common.reflect.d_2.p0(chatDao.database, _statement, false)
            try {
                // Every chat row is read before the maximum is chosen; for example, chats with ids
                // 3, 9 and 5 yield the one with id 9, and an empty table yields null.
                while (_cursor.moveToNext())
                    _rows.add(buildChatInfo(_cursor)!!)
            } finally {
                _cursor.close()
                _statement.release()
            }

            // Without a public id the chat with the highest id is used
            _rows.maxByOrNull { it.chat.id }
        }

        // An unknown public id reports CHANNEL_ID_NOT_FOUND and an empty table without one
        // NO_CHANNEL_AVAILABLE, so the caller can tell them from an internal error.
        if (chatInfo != null) {
            // A chat whose show is missing locally is reported as an internal error rather than as
            // not found.
            val show = service.showService.showDao.getShow(chatInfo.chat.showId)
            if (show != null) {
                // Only the callbacks are switched to the main dispatcher; the queries above run in
                // the caller's context.
                withContext(Dispatchers.Main) {
                    block(ChatInfoHolder(chatInfo, show))
                }
            } else {
                withContext(Dispatchers.Main) {
                    onNotFound?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                }
            }
        } else if (publicId != null) {
            ChannelLogger.debug("ChannelId $publicId not found")
            withContext(Dispatchers.Main) {
                onNotFound?.invoke(CloseChannelError.CHANNEL_ID_NOT_FOUND)
            }
        } else {
            withContext(Dispatchers.Main) {
                onNotFound?.invoke(CloseChannelError.NO_CHANNEL_AVAILABLE)
            }
        }
    }

    /**
     * Maps the cursor's current row to a ChatInfo, so the caller must already have moved the
     * cursor onto a row. Column positions are resolved by name on each call, and list-valued
     * columns pass through the chat DAO's converters, receiving null for a SQL NULL.
     */
    private fun buildChatInfo(cursor: Cursor): ChatInfo? {
        val chatDao = service.chatRepository.chatDao
        val _cursorIndexOfId: Int = U1_2.b0(cursor, "id")
        val _cursorIndexOfShowId: Int = U1_2.b0(cursor, "showId")
        val _cursorIndexOfAdminUserId: Int = U1_2.b0(cursor, "adminUserId")
        val _cursorIndexOfUnreadMessages: Int = U1_2.b0(cursor, "unreadMessages")
        val _cursorIndexOfUserIds: Int = U1_2.b0(cursor, "userIds")
        val _cursorIndexOfInvitedUserIds: Int = U1_2.b0(cursor, "invitedUserIds")
        val _cursorIndexOfInvitedPhoneNumbers: Int = U1_2.b0(cursor, "invitedPhoneNumbers")
        val _cursorIndexOfPublicId: Int = U1_2.b0(cursor, "publicId")
        val _cursorIndexOfLocalChatStateId: Int = U1_2.b0(cursor, "localChatStateId")
        val _cursorIndexOfChatId: Int = U1_2.b0(cursor, "chatId")
        val _cursorIndexOfNotDownloadedChatMessages: Int = U1_2.b0(cursor, "notDownloadedChatMessages")
        val _cursorIndexOfUnreadChatMessages: Int = U1_2.b0(cursor, "unreadChatMessages")
        val _cursorIndexOfUnreadInfoMessages: Int = U1_2.b0(cursor, "unreadInfoMessages")
        val _cursorIndexOfLastOpenedTabIndex: Int = U1_2.b0(cursor, "lastOpenedTabIndex")
        val _cursorIndexOfChatPresenceState: Int = U1_2.b0(cursor, "chatPresenceState")

        val _result: ChatInfo?
        val showId = cursor.getLong(_cursorIndexOfShowId)
        val adminUserId = cursor.getLong(_cursorIndexOfAdminUserId)
        val userIds = chatDao.stringListConverter.convert(if (cursor.isNull(_cursorIndexOfUserIds)) null else cursor.getString(_cursorIndexOfUserIds))
        val invitedUserIds = chatDao.stringListConverter.convert(if (cursor.isNull(_cursorIndexOfInvitedUserIds)) null else cursor.getString(_cursorIndexOfInvitedUserIds))
        val invitedPhoneNumbers = chatDao.phoneNumberListConverter.convert(if (cursor.isNull(_cursorIndexOfInvitedPhoneNumbers)) null else cursor.getString(_cursorIndexOfInvitedPhoneNumbers))

        val publicId = if (cursor.isNull(_cursorIndexOfPublicId)) null else cursor.getString(_cursorIndexOfPublicId)

        // The local chat state comes from a left join and is absent when all of its columns are null
        val chatState: ChatState? = if (cursor.isNull(_cursorIndexOfLocalChatStateId) && cursor.isNull(_cursorIndexOfChatId)
            && cursor.isNull(_cursorIndexOfNotDownloadedChatMessages) && cursor.isNull(_cursorIndexOfUnreadChatMessages)
            && cursor.isNull(_cursorIndexOfUnreadInfoMessages) && cursor.isNull(_cursorIndexOfLastOpenedTabIndex)
            && cursor.isNull(_cursorIndexOfChatPresenceState)) {
            null
        } else {
            // Once any state column is non-null, the ids and counters are read as numbers with no
            // null check, while the tab index and presence state keep their nulls.
            val localChatStateId = cursor.getLong(_cursorIndexOfLocalChatStateId)
            val chatId = cursor.getLong(_cursorIndexOfChatId)
            val notDownloadedChatMessages = cursor.getLong(_cursorIndexOfNotDownloadedChatMessages)
            val unreadChatMessages = cursor.getLong(_cursorIndexOfUnreadChatMessages)
            val unreadInfoMessages = cursor.getLong(_cursorIndexOfUnreadInfoMessages)
            val lastOpenedTabIndex = if (cursor.isNull(_cursorIndexOfLastOpenedTabIndex)) null else cursor.getInt(_cursorIndexOfLastOpenedTabIndex)
            val lastOpenedTab = chatDao.chatTabConverter.toChatTab(lastOpenedTabIndex)
            val chatPresenceState = if (cursor.isNull(_cursorIndexOfChatPresenceState)) null else cursor.getString(_cursorIndexOfChatPresenceState)
            ChatState(
                localChatStateId,
                chatId,
                notDownloadedChatMessages,
                unreadChatMessages,
                unreadInfoMessages,
                lastOpenedTab,
                if (chatPresenceState != null) ChatPresenceState.valueOf(chatPresenceState) else null
            )
        }

        // The unread message count here comes from the chat table and is separate from the state's
        // unread chat and info counters.
        _result = ChatInfo(Chat(cursor.getLong(_cursorIndexOfId), showId, adminUserId, cursor.getLong(_cursorIndexOfUnreadMessages), userIds, invitedUserIds, invitedPhoneNumbers, publicId), chatState)

        return _result
    }
}
