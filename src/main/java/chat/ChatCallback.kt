/*
 * Turns a chat message's extension event into the show that the chat view model exposes, as one
 * function object whose type value picks the step. Any type other than 0 or 1 stores the event and
 * looks up the message's chat. It then switch-maps that chat through a type-1 instance to the
 * chat's show LiveData and routes the result through a type-0 instance into the show mediator.
 */
package chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import event.ChatExtensionEvent
import app.model.Chat
import app.model.Show

class ChatCallback(
    private val viewModel: ChatViewModel,
    private val type: Int
) : (Any?) -> Any? {
    /**
     * Only the source that this instance last added is tracked and removed, and it stays null
     * until the first non-null event.
     */
    private var showSource: LiveData<Any?>? = null

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val show = value as Show?
                viewModel.show.value = show
                return Unit
            }

            1 -> {
                val chat = value as Chat?
                // A null chat from the dao maps to a null show.
                if (chat == null) return MutableLiveData<Show?>(null)
                return viewModel.showService.showDao.getShow(chat.showId)
            }

            else -> {
                val chatExtensionEvent = value as ChatExtensionEvent?
                viewModel.chatExtensionEvent.value = chatExtensionEvent
                if (chatExtensionEvent != null) {
                    val chatMessage = chatExtensionEvent.chatMessage
                    val chatService = viewModel.chatService
                    // Inside switchMap, each emitted chat is mapped to a fresh show source, so a
                    // change of the chat's show id is followed through.
                    val showTransform = ChatCallback(viewModel, 1)
                    // follow the show of the chat the message belongs to
                    @Suppress("UNCHECKED_CAST")
                    val response = chatService.chatDao.getChat(chatMessage.chatId)
                        .switchMap { chat -> showTransform(chat) as LiveData<Any?> }

                    val showCallback = ChatCallback(viewModel, 0)
                    // Every non-null event replaces the previous source of show with a new one.
                    showSource?.let { viewModel.show.removeSource(it) }
                    showSource = response
                    viewModel.show.addSource(response) { showCallback(it) }
                }
                return Unit
            }
        }
    }
}
