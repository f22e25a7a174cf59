package services

import android.content.Context
import app.util.preferences

/**
 * Keeps the chat backend's app user (its public id, token and nickname) in the SDK's
 * preferences; the token is what every Closer API request carries.
 */
class AppUserService(private val context: Context) {

    /** The registered app user as stored. */
    class AppUser(val publicId: String, val apiToken: String?, val nickname: String?)

    private var cached: AppUser? = null

    fun getAppUser(): AppUser? {
        cached?.let { return it }
        val prefs = context.preferences()
        val publicId = prefs.getString(KEY_PUBLIC_ID, null) ?: return null
        return AppUser(publicId, prefs.getString(KEY_API_TOKEN, null), prefs.getString(KEY_NICKNAME, null))
            .also { cached = it }
    }

    fun setAppUser(appUser: AppUser) {
        context.preferences().edit()
            .putString(KEY_PUBLIC_ID, appUser.publicId)
            .putString(KEY_API_TOKEN, appUser.apiToken)
            .putString(KEY_NICKNAME, appUser.nickname)
            .apply()
        cached = appUser
    }

    /** Drops the in-memory copy of the app user, so the next read comes from storage. */
    fun evict(context: Context, appUser: AppUser) {
        if (cached === appUser) cached = null
    }

    companion object {
        const val KEY_PUBLIC_ID = "com.garvizo.close.APP_USER_PUBLIC_ID"
        const val KEY_API_TOKEN = "com.garvizo.close.APP_USER_API_TOKEN"
        const val KEY_NICKNAME = "com.garvizo.close.APP_USER_NICKNAME"
    }

    /** The registered app user as stored (getAppUser), under the name the chat detail reads. */
    val appUser: AppUser?
        @JvmName("storedAppUser") get() = getAppUser()
}
