package app.chat.sync

import android.content.Context
import app.model.AppUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the app user: its row, the manager's current user and its API token in the preferences.
 */
class StoreAppUserCoroutine(
    private val manager: AppUserManager,
    private val appUser: AppUser,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.appUserDao.upsert(appUser)
        manager.appUser = appUser
        manager.saveApiToken(appUser)
    }
}
