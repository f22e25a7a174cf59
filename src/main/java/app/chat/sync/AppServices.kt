/*
 * Holds the user, chat, chat-status, show, optional event and smart-access services, plus volatile
 * sync-time, refresh-time and initialization markers that every thread sees.
 */
package app.chat.sync

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade

class AppServices (
    val appUserService: AppUserService,
    val chatService: ChatDeepLinkService,
    val chatStorageService: ChatStatusStore,
    val showService: ShowService,
    val eventService: EventService?,
    val smartAccessApiFacade: SmartAccessApiFacade,
) {
    @Volatile var lastSyncTime = 0L
    @Volatile var lastRefreshTime = 0L
    @Volatile var initialized = false
}
