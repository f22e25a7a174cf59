package app.chat.sync

import app.callback.ChatCallback
import app.chat2.ChatStateUpdater
import app.model.ChatMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The fetch's deleted messages: each is removed from the chat_message table and reported to the
 * server as received (DELETED).
 */
class ChatMessagesDeleteCoroutine(
    private val messages: List<ChatMessage>,
    private val service: ChatMessageSync,
    @Suppress("UNUSED_PARAMETER") branch: ChatStateUpdater,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (message in messages) {
            message.uuid?.let { service.chatMessageDao.deleteByUuid(it) }
            service.markMessageReceived(message, ChatCallback.DELETED, IgnoredFailure)
        }
    }
}
