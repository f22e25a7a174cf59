package app.chat.sync

import app.model.Chat
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run when a chat is picked in the list: hands the chat to the list's view model,
 * whose observer (on [navController]'s screen) opens it.
 */
class OpenChatTask(
    val viewModel: ChatsViewModel,
    val chat: Chat,
    val navController: androidx.navigation.NavController,
    val continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.openChat(chat)
        return Unit
    }
}
