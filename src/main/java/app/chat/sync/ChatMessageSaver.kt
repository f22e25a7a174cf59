/*
 * Saves the given AppUser through the service's DAO, notifies the service, and makes it the
 * current user; a completion callback, if one was given, then runs on the Main dispatcher.
 */
package app.chat.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.AppUser

class ChatMessageSaver (
    private val service: AppUserService,
    private val chatMessage: AppUser,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        this.service.appUserDao.save(this.chatMessage)
        this.service.onUserSaved(this.chatMessage)
        this.service.currentUser = this.chatMessage
        // With a null onComplete, no switch to Main happens at all.
        this.onComplete?.let { nonNullOnComplete ->
            withContext(
                Dispatchers.Main,
                OnCompleteCoroutine(nonNullOnComplete, null)
            )
        }
    }
}
