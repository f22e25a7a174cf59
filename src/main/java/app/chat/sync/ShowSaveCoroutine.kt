/*
 * Saves a chat and posts an AppUserEvent carrying its id. It then runs InvokeWithCallbackCoroutine
 * with the scheduler on the main dispatcher, and finally calls onChatSaved back on the caller's
 * context.
 */
package app.chat.sync

import app.chat.ChatScheduler
import app.model.AppUserEvent
import app.model.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowSaveCoroutine(
    private val chatRepository: ChatService,
    private val chat: Chat,
    private val scheduler: ChatScheduler
) {

    suspend fun run() {
        chatRepository.chatDao.insert(this.chat)
        chatRepository.events.post(AppUserEvent(this.chat.id))

        withContext(
            Dispatchers.Main,
            InvokeWithCallbackCoroutine(
                this@ShowSaveCoroutine.scheduler,
                chat,
                (null)
            )
        )

        // Runs only after the main-thread block has returned, and only if the insert and post did
        // not throw.
        chatRepository.onChatSaved(this.chat)

    }

}
