package app.chat.sync

import app.callback.ChatCallback
import app.chat2.ChatStateUpdater
import app.model.ChatMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The fetch's updated messages: each stored one is rewritten (its templates filled first) and
 * reported to the server as received (UPDATED); one not stored here is only reported.
 */
class ChatMessagesUpdateCoroutine(
    private val messages: List<ChatMessage>,
    private val service: ChatMessageSync,
    @Suppress("UNUSED_PARAMETER") branch: ChatStateUpdater,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (message in messages) {
            ChatMessageSync.resolveTemplates(service, message)
            if (service.chatMessageDao.findByUuid(message.uuid) != null) {
                service.chatMessageDao.update(message)
            }
            service.markMessageReceived(message, ChatCallback.UPDATED, IgnoredFailure)
        }
    }
}

/** A receipt failure is dropped: the next fetch reports the message again. */
internal object IgnoredFailure : callback.Callback {
    override fun invoke(p1: Any?): Any? = Unit
}
