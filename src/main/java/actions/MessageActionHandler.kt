package actions

import helpers.ChatContextHelper
import services.AppUserService

/**
 * Runs a chat message's actions for the app user ([appUser]) in the app's context; [onHandled]
 * runs after each action.
 */
class MessageActionHandler(
    val contextHelper: ChatContextHelper,
    val appUser: AppUserService.AppUser?,
    val onHandled: () -> Unit,
)
