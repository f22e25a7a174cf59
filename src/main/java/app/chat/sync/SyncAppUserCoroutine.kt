package app.chat.sync

import android.content.Context
import app.model.AppUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the app user and makes it the current user, then (on the main thread) sends its device
 * parameters to the server, which setDeviceParameters does for a registered user only.
 */
class SyncAppUserCoroutine(
    private val manager: AppUserManager,
    private val appUser: AppUser,
    private val context: Context,
    private val onFinish: (() -> Unit)?,
    private val callback: ((Any?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.appUserDao.upsert(appUser)
        manager.appUser = appUser
        withContext(Dispatchers.Main) { manager.setDeviceParameters(context, onFinish, callback) }
    }
}
