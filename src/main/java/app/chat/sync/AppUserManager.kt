/*
 * Keeps one in-memory AppUser for the process: it loads the user from AppUserDao, or creates and
 * stores a blank one on first use, and writes the user's API token to preferences. Changes are
 * persisted by coroutines launched in GlobalScope on the IO dispatcher, so the update methods
 * return before anything is stored. setDeviceParameters reads only the cached user, so
 * getOrCreateAppUser must have run first. It fills in device and version fields, and for a
 * registered user it both stores the user and sends the parameters through the API facade.
 */
package app.chat.sync

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.chat.dao.AppUserDao
import app.model.AppUser
import com.garnoro.close.api.facade.UserApiFacade
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppUserManager(
    context: Context, 
    appUserDao: AppUserDao, 
    showService: ShowService, 
    chatService: ChatDeepLinkService, 
    eventTypeService: EventTypeTranslationRepository, 
    invitationService: InvitationSynchronizer, 
    imageService: ImageService, 
    publisherService: PublisherSynchronizer, 
    userService: UserRepository,
    userApiFacade: UserApiFacade) {

    val appUserDao = appUserDao
    val context = context
    val showService = showService
    val chatService = chatService
    val eventTypeService = eventTypeService
    val invitationService = invitationService
    val publisherService = publisherService
    val apiFacade = userApiFacade

    /**
     * Cached user, null until getOrCreateAppUser loads or creates one. It is written under the
     * instance lock but read without the lock in setDeviceParameters.
     */
    var appUser: AppUser? = null

    fun getOrCreateAppUser(): AppUser? {
        synchronized(this) {
            if (this.appUser == null) {
                // A stored row takes precedence: if the DAO returns a user, it is reused and
                // nothing is inserted.
                this.appUser = this.appUserDao.appUser

                if (this.appUser == null) {
                    // A new user built from the single argument 0 is inserted and then read back,
                    // so the cache holds the row as stored rather than this local object.
                    val appUser = AppUser(0)
                    val _db = this.appUserDao.database
                    // The assertion throws if this runs inside a suspending transaction.
                    // endTransaction in finally rolls the insert back unless
                    // setTransactionSuccessful was reached.
                    _db.assertNotSuspendingTransaction()
                    _db.beginTransaction()
                    try {
                        this.appUserDao.insertionAdapter.insert(appUser)
                        _db.setTransactionSuccessful()
                    } finally {
                        _db.endTransaction()
                    }
                    this.appUser = this.appUserDao.appUser
                    // Only a freshly created user has its token saved here; a user found in the
                    // database leaves preferences untouched.
                    this.saveApiToken(this.appUser)
                }
            }

            return this.appUser
        }
    }

    /**
     * Writes the token only when both the user and its internalAppUserId are non-null; otherwise
     * any token already stored stays as it was.
     */
    fun saveApiToken(updatedAppUser: AppUser?) {
        if (updatedAppUser != null) {
            if (updatedAppUser.internalAppUserId != null) {
                val preferences = app.prefs.BundleFactory.getPreferences(this.context)
                val editor = preferences.edit()

                editor.putString("com.garvizo.close.APP_USER_API_TOKEN", updatedAppUser.apiToken)
                editor.apply()
            }
        }
    }

    /**
     * The lock covers only the launch, not the coroutine's work, so two quick calls can store
     * concurrently and finish in either order. onComplete is passed to UpdateAppUserCoroutine.
     */
    fun updateAppUser(updatedAppUser: AppUser, onComplete: (() -> Unit)?) {
        synchronized(this) {
            val runnable = UpdateAppUserCoroutine(this, updatedAppUser, onComplete, null)
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO, block = runnable)
        }
    }

    /**
     * Same fire-and-forget pattern as updateAppUser, but hands the user and context to
     * SyncAppUserCoroutine.
     */
    fun updateAppUserAndSync(updatedAppUser: AppUser, context: Context) {
        synchronized(this) {
            val runnable = SyncAppUserCoroutine(this@AppUserManager, updatedAppUser, context, null, null, null)
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO, block = runnable)
        }
    }

    /**
     * Same pattern again, with StoreAppUserCoroutine doing the work off the caller's thread.
     */
    fun storeAppUser(context: Context, updatedAppUser: AppUser) {
        synchronized(this) {
            val runnable = StoreAppUserCoroutine(this@AppUserManager, updatedAppUser, context, null)
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO, block = runnable)
        }
    }

    fun setDeviceParameters(context: Context, onFinishEditProfileHasChatMessage: (() -> Unit)?, callback: ((Any?) -> Unit)?) {
        // Uses the cached field rather than getOrCreateAppUser, so the call does nothing when no
        // user has been loaded yet.
        val appUser = this.appUser

        if (appUser != null) {
            val apiBaseUrl = androidx.camera.core.impl.utils.executor.g_2.g

            // Everything below runs only when the string read from g_2.g is non-empty.
            val isParameterSet = apiBaseUrl.length > 0

            if (isParameterSet) {
                val fallbackDeviceInfo = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)

                // Example: RELEASE "13", DISPLAY "TQ3A", BRAND "acme", MODEL "X1" and device name
                // "Phone" give "13; TQ3A; acme; X1; Phone". Without a device name the string ends
                // with the ';'.
                var deviceInfo = Build.VERSION.RELEASE + "; " + Build.DISPLAY + "; " + Build.BRAND + "; " + Build.MODEL + ';'

                if (fallbackDeviceInfo != null) {
                    deviceInfo += " " + fallbackDeviceInfo
                }

                val version = "1.7.0 (10700)"

                // These fields are set on the shared cached object even for an unregistered user,
                // but only a registered user has them stored and sent.
                appUser.deviceDescription = deviceInfo
                appUser.appVersion = version

                if (appUser.isRegistered) {
                    // The store is launched in the background, and the API call starts without
                    // waiting for it to finish.
                    this@AppUserManager.updateAppUser(appUser, null)

                    this@AppUserManager.apiFacade.setDeviceParameters(
                        appUser,
                        { onFinishEditProfileHasChatMessage?.invoke() },
                        { callback?.invoke(it) }
                    )

                }
            }
        }
    }

    // The chat screen's names: a changed location permission is stored and sent with the
    // device parameters; saveAppUser stores the user
    fun updateLocationPermission(updatedAppUser: AppUser, context: Context) {
        // The flag is set before launching, so the sync coroutine receives the user with it
        // already true.
        updatedAppUser.deviceParametersChanged = true
        updateAppUserAndSync(updatedAppUser, context)
    }

    /**
     * Delegates to updateAppUser with no completion callback.
     */
    fun saveAppUser(updatedAppUser: AppUser, mode: Ra.UpdateMode) {
        updateAppUser(updatedAppUser, null)
    }
}
