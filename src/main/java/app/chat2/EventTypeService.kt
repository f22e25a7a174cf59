package app.chat2

import app.model.Show
import app.relation.ChatDetail

/**
 * The chat view model's receivers of what its sources load ([kind] 0 = the chat with its state,
 * 1 = the chat's users, 2 = the show): each stores the value in the view model and refreshes the
 * parts of the screen built from it.
 */
class EventTypeService(private val viewModel: ChatViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.chatInfo = value as ChatDetail?
                viewModel.chatInfo?.chat?.let { viewModel.observeShow(it.showId) }
                viewModel.refreshShowCover()
                ChatViewModel.refreshShowHeader(viewModel)
            }
            1 -> {
                (value as List<*>?)?.forEach { user ->
                    if (user is app.model.User) viewModel.userMap[user.id] = user
                }
                ChatViewModel.refreshShowHeader(viewModel)
                ChatViewModel.refreshChatMessages(viewModel)
            }
            else -> {
                viewModel.showInfo = value as Show?
                viewModel.refreshShowCover()
                ChatViewModel.refreshShowHeader(viewModel)
            }
        }
    }
}
