package app.chat.ui

import app.chat.sync.AppUserManager
import app.chat.sync.ChatDeepLinkService
import app.chat.sync.ContactsLoader
import app.chat.sync.ImageService
import app.chat.sync.UserRepository

/** The ticket picker's repository: the chat's users, the app user, the chat link service, the contacts and the image service it reads tickets and owners through. */
class DialogButtonHolder(
    val userRepository: UserRepository,
    val appUserManager: AppUserManager,
    val chatDeepLinkService: ChatDeepLinkService,
    val contactsLoader: ContactsLoader,
    val imageService: ImageService,
)
