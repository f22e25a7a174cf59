package chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import event.ChatExtensionEvent
import app.model.Chat
import app.model.Show

/**
 * type selects the role: 0 publishes a show, 1 maps a chat to its show LiveData, any other handles
 * an extension event.
 */
class ChatCallback(
    private val viewModel: ChatViewModel,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val show = value as Show?
                viewModel.show.value = show
                return Unit
            }

            1 -> {
                val chat = value as Chat
                // The cast is non-null, so a null chat from the dao throws here.
                return viewModel.showService.showDao.getShow(chat.showId)
            }

            else -> {
                val chatExtensionEvent = value as ChatExtensionEvent?
                viewModel.chatExtensionEvent.value = chatExtensionEvent
                if (chatExtensionEvent != null) {
                    val chatMessage = chatExtensionEvent.chatMessage
                    val chatService = viewModel.chatService
                    // Chat lookup switches to its show, so the show follows later chat updates.
                    val showTransform = ChatCallback(viewModel, 1)
                    // follow the show of the chat the message belongs to
                    @Suppress("UNCHECKED_CAST")
                    val response = chatService.chatDao.getChat(chatMessage.chatId)
                        .switchMap { chat -> showTransform(chat) as LiveData<Any?> }

                    val showCallback = ChatCallback(viewModel, 0)
                    // Every non-null event adds another source to show; MediatorLiveData rejects
                    // the same source with a different observer, and a new LiveData is made each
                    // time.
                    viewModel.show.addSource(response) { showCallback(it) }
                }
                return Unit
            }
        }
    }
}
