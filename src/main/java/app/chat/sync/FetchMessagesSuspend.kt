/*
 * Records one analytics event for a chat-messages fetch. From a chat id, the fetched messages, the
 * trigger and a fallback flag, it looks up the chat and then its show, and logs
 * GET_CHAT_MESSAGES_CALL with their parameters and the message count. If the chat or the show is
 * missing, nothing is logged. It can be called directly or used as a suspend lambda, and the work
 * is synchronous either way.
 */
package app.chat.sync

import app.analytics2.UserParamsCollector
import app.analytics2.addChatParams
import app.analytics2.addShowParams
import app.shared.ParamsHolder
import com.garnoro.close.model.transfer.AllChatMessages
import kotlinx.coroutines.CoroutineScope

class FetchMessagesSuspend(private val chatMessageService: ChatMessageSync, private val chatId: Long, private val messages: AllChatMessages, private val trigger: FetchTrigger,
                           private val fallback: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored and run executes right away, on whatever thread the calling coroutine
     * is using.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val chatForMessages = chatMessageService.getChatById(chatId)
        if (chatForMessages != null) {
            val showForMessages = chatMessageService.getShowById(chatForMessages.showId)
            if (showForMessages != null) {
                val messagesSize = messages.totalSize
                chatMessageService.tracker.logEvent(AnalyticsEvent.GET_CHAT_MESSAGES_CALL, ParamsHolder(0).apply {
                    UserParamsCollector.DATE_FORMAT
                    addShowParams(showForMessages)
                    addChatParams(chatForMessages)
                    // The fallback flag is written into both parameter sets directly. primary must
                    // be an ArrayList<String> and secondary a Bundle, or the casts below throw
                    // ClassCastException.
                    addStringParam("trigger", "trigger", trigger.value)
                    (primary as ArrayList<String>).add("fallback-$fallback")
                    (secondary as android.os.Bundle).putBoolean("fallback", fallback)
                    addIntParam(messagesSize, "numberOfMessages", "number_of_messages")
                })
            }
        }
    }
}
