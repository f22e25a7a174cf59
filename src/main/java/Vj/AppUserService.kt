package Vj

/** The chat's app-user service: the manager that creates, stores and syncs the app user. */
typealias AppUserService = app.chat.sync.AppUserManager
