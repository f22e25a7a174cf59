package callback

import app.chat.sync.ChatMessageSync
import app.model.Failure
import app.result.ErrorResult

/**
 * The failure side of a chat-messages fetch for chat [chatId]: the failure goes to [onFailure]
 * (the view model's updater) as an ErrorResult.
 */
class ChatMessagesFailureCallback(
    private val service: ChatMessageSync,
    private val onFailure: (Any?) -> Any?,
    private val chatId: Long,
) : Callback {
    override fun invoke(failure: Any?): Any? = onFailure(if (failure is Failure) ErrorResult.Failed(failure) else failure)
}
