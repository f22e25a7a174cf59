package app.chat.sync

import app.model.AppUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the app user (insert or update of its one row), makes it the manager's current user and
 * then runs [onComplete], if any, on the main thread.
 */
class UpdateAppUserCoroutine(
    private val manager: AppUserManager,
    private val appUser: AppUser,
    private val onComplete: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.appUserDao.upsert(appUser)
        manager.appUser = appUser
        onComplete?.let { withContext(Dispatchers.Main) { it() } }
    }
}
