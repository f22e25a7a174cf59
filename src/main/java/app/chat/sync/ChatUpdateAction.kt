package app.chat.sync

import app.callback.Continuation
import app.model.ChatMessage
import app.model.PropertyGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Callback that stamps a received message with the given timestamp and saves it in the background.
 * The kind value picks which PropertyGetter is handed to saveMessages: 0 uses first, any other
 * value uses second.
 */
class ChatUpdateAction(private val chatRepository: ChatMessageService, private val timestamp: Date, private val continuation: Continuation, private val kind: Int) : (Any?) -> Any {
    /**
     * A null or non-ChatMessage-null argument skips the save, yet the continuation is still
     * resumed, so callers are never left waiting. Always returns Unit.
     */
    override fun invoke(message: Any?): Any {
        when(kind){
            0 -> {
                (message as ChatMessage?)?.let {
                    // A fresh copy is built rather than mutating the incoming message, so only the
                    // copy carries the new local and remote update times.
                    val list = listOf(
                        ChatMessage(
                            uuid = it.uuid,
                            conversationUuid = it.conversationUuid,
                            userId = it.userId,
                            localTimestamp = it.localTimestamp,
                            messageId = it.messageId,
                            lastUpdatedLocalTimestamp = timestamp,
                            lastUpdatedServerTimestamp = it.lastUpdatedServerTimestamp,
                            messageAction = it.messageAction,
                            leftAlignMessage = it.leftAlignMessage,
                            body = it.body,
                            webActions = it.webActions,
                            locations = it.locations,
                            mediaFiles = it.mediaFiles,
                            photo = it.photo,
                            modelSyncStatus = it.modelSyncStatus,
                            apiSyncStatus = it.apiSyncStatus,
                            isRead = it.isRead,
                            localDbId = it.localDbId,
                            lastViewedServerTimestamp = it.lastViewedServerTimestamp,
                            metadata = it.metadata
                        ).apply {
                            // remoteLastUpdated is set from the same Date as
                            // lastUpdatedLocalTimestamp, so both are in epoch milliseconds and
                            // agree.
                            remoteLastUpdated = timestamp.time
                        }
                    )

                    // The save runs detached on the IO dispatcher; resume below fires without
                    // waiting for it, so the write may finish after the caller continues.
                    GlobalScope.launch(Dispatchers.IO) {
                        chatRepository.saveMessages(list, PropertyGetter.first)
                    }
                }.let { continuation.resume() }
            }
            else -> {
                (message as ChatMessage?)?.let {
                    // Same copy as the kind 0 branch; only the PropertyGetter passed to
                    // saveMessages differs.
                    val list = listOf(
                        ChatMessage(
                            uuid = it.uuid,
                            conversationUuid = it.conversationUuid,
                            userId = it.userId,
                            localTimestamp = it.localTimestamp,
                            messageId = it.messageId,
                            lastUpdatedLocalTimestamp = timestamp,
                            lastUpdatedServerTimestamp = it.lastUpdatedServerTimestamp,
                            messageAction = it.messageAction,
                            leftAlignMessage = it.leftAlignMessage,
                            body = it.body,
                            webActions = it.webActions,
                            locations = it.locations,
                            mediaFiles = it.mediaFiles,
                            photo = it.photo,
                            modelSyncStatus = it.modelSyncStatus,
                            apiSyncStatus = it.apiSyncStatus,
                            isRead = it.isRead,
                            localDbId = it.localDbId,
                            lastViewedServerTimestamp = it.lastViewedServerTimestamp,
                            metadata = it.metadata
                        ).apply {
                            remoteLastUpdated = timestamp.time
                        }
                    )

                    GlobalScope.launch(Dispatchers.IO) {
                        chatRepository.saveMessages(list, PropertyGetter.second)
                    }
                }.let { continuation.resume() }
            }
        }
        return Unit
    }
}
