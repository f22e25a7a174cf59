package app.chat.sync

/** The contacts loader's and app services' name for the app-user manager. */
typealias AppUserService = AppUserManager
