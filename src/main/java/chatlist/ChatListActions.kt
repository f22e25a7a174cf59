package chatlist

import callback.Callback
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.request.LeaveChatRequestDto

/*
 * The chat list's leave-chat action as the chat list callbacks (chat2.ImageCallback kind 11) call
 * it: the view model's repository asks the Closer API to take the app user out of a chat.
 */

/** The chat list's view model as far as its callbacks reach: the repository its actions go through. */
class ChatListViewModel(val chatRepository: ChatListRepository)

/** The chat list's repository: its chat service. */
class ChatListRepository(val chatService: ChatListService)

/** The chat list's calls to the Closer API. */
class ChatListService(private val closerApiClient: CloserApiClient) {
    /** Leaves chat [chatId]; [onLeft] runs on success, [onError] gets the failure. */
    fun leaveChat(chatId: Long, onLeft: Callback, onError: Callback) {
        closerApiClient.leaveChat(LeaveChatRequestDto(chatId), onLeft, onError)
    }
}

/** A success callback that runs [action] and ignores the answer ([kind] names the call site). */
class ActionCallback(private val action: () -> Any?, private val kind: Int) : Callback {
    override fun invoke(result: Any?): Any? = action()
}

/** A failure callback of the chat list that hands the failure to [onError] ([kind] names the call site). */
class ErrorCallback(private val viewModel: ChatListViewModel, private val onError: (Any?) -> Any?, private val kind: Int) : Callback {
    override fun invoke(failure: Any?): Any? = onError(failure)
}
