/*
 * Saves a new app user locally with the device locales as its roles. When a server URL is
 * configured and the name changed, it also sends the user to the server. Device parameters are set
 * afterwards whenever nothing has thrown.
 */
package app.chat.sync

import android.content.Context
import android.os.LocaleList
import app.lambda.ContactCallback
import app.model.AppUser
import app.model.ErrorCallback
import com.garnoro.close.model.transfer.AppUserTransfer

class SetAppUserCoroutine(private val appUserService: AppUserService, private val newAppUser: AppUser, private val context: Context) {
    suspend fun run() {
        // toLanguageTags gives a comma-joined list, so "en-US,de-DE" becomes ["en-US", "de-DE"].
        val locales = LocaleList.getDefault().toLanguageTags().split(",").map { it }
        // Called before roles is overwritten, so it sees the old roles next to the new locale
        // list.
        newAppUser.markNameChanged(newAppUser.roles, locales)

        newAppUser.roles = locales
        appUserService.appUserDao.save(newAppUser)
        appUserService.storeAppUser(newAppUser)
        appUserService.appUser = newAppUser
        if(BuildConfig.SERVER_URL.isNotEmpty() && newAppUser.nameChanged) {
            val chatId = newAppUser.chatId
            val name = newAppUser.name
            val phoneNumber = newAppUser.phoneNumber
            val url = newAppUser.url
            val roles = newAppUser.roles
            // Local copies allow smart casts; if any of these fields is null, the server update is
            // skipped without notice.
            if(chatId != null &&
                name != null &&
                phoneNumber != null &&
                url != null &&
                roles != null) {
                val userTransfer = AppUserTransfer(
                    chatId.toLong(),
                    name,
                    newAppUser.createdDate,
                    newAppUser.phoneNumber,
                    phoneNumber,
                    url,
                    roles,
                    newAppUser.timeZone ?: ""
                )
                appUserService.publicApiFacade.setAppUser(
                    userTransfer,
                    ContactCallback(
                        19,
                        appUserService
                    ),
                    ErrorCallback.SET_APP_USER
                )
            }
        }
        appUserService.setDeviceParameters(context, null, null)
    }
}
