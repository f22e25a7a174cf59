package app.chat.sync

/**
 * The message sync's and template service's name for the chat service (ChatDeepLinkService: the
 * chats, their DAO and deep-link flow values), as AppUserManager_Factory hands it on.
 */
typealias ChatRepository = ChatDeepLinkService
