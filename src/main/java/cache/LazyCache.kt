package cache

import app.chat.sync.AppUserManager

/** The chat screen's hold on the app user: read from the app user manager when asked, so a later sign-in is seen. */
class LazyCache(private val appUserManager: AppUserManager) {
    val appUser get() = appUserManager.appUser
}
