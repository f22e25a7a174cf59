package app.chat.sync

import app.chat2.ChatStateUpdater
import com.garnoro.close.model.transfer.AllChatMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.FetchTrigger

/**
 * Handles one fetch result: new, updated and deleted messages are each processed in their own
 * background coroutine.
 */
class ChatMessagesHandler(
    private val service: ChatMessageService,
    private val branch: ChatStateUpdater,
    private val timestamp: Long,
    private val callback: FetchTrigger,
    private val forceRefresh: Boolean
) : (AllChatMessages) -> Unit {

    override operator fun invoke(allChatMessages: AllChatMessages) {
        // Set before any check, so an empty response still counts as loaded.
        this.service.chatMessagesLoaded = true
        val chatMessages = allChatMessages.chatMessages
        // Null and empty lists are both skipped, and lastChatMessagesChange is then left unchanged
        // for that category.
        if (!chatMessages.isNullOrEmpty()) {
            GlobalScope.launch(
                Dispatchers.Default,
                block = ChatMessagesSyncCoroutine(chatMessages, this.service, this.branch, null)
            )
            // Recorded when the work is launched, not when it finishes.
            this.service.lastChatMessagesChange = System.currentTimeMillis()
        }
        val updatedChatMessages = allChatMessages.updatedChatMessages
        if (!updatedChatMessages.isNullOrEmpty()) {
            GlobalScope.launch(
                Dispatchers.Default,
                block = ChatMessagesUpdateCoroutine(updatedChatMessages, this.service, this.branch, null)
            )
            this.service.lastChatMessagesChange = System.currentTimeMillis()
        }
        val deletedChatMessages = allChatMessages.deletedChatMessages
        if (!deletedChatMessages.isNullOrEmpty()) {
            GlobalScope.launch(
                Dispatchers.Default,
                block = ChatMessagesDeleteCoroutine(deletedChatMessages, this.service, this.branch, null)
            )
            this.service.lastChatMessagesChange = System.currentTimeMillis()
        }
        // Runs on every response, even an empty one; it is launched independently, so it may
        // finish before the sync, update and delete coroutines above.
        GlobalScope.launch(
            Dispatchers.Default,
            block = FetchMessagesSuspend(
                this.service,
                this.timestamp,
                allChatMessages,
                this.callback,
                this.forceRefresh
            )
        )
    }
}
