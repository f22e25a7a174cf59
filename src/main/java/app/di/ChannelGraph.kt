package app.di

import app.chat.sync.AppUserManager
import app.chat.sync.ChatDeepLinkService
import app.chat.sync.ChatRepository
import app.chat.sync.ChatServiceHolder
import app.chat.sync.ImageService
import app.chat.sync.ShowService
import app.chat.ui.PurchaseTracker
import javax.inject.Provider

/**
 * The chat SDK graph's chat services as the chat view model (app.chat.ui.ChatViewModel) takes
 * them: the message service (ChatMessageSync) and the queue's service holder (ChatServiceHolder)
 * through providers, the chat repository and the show service built once; and the services the
 * purchases and ticket view models read from the graph (app.chat.ui's CloseChannelGraph names; the
 * user DAO, user facade and contacts they take through di.ChannelComponent's providers).
 */
interface ChannelGraph {
    val chatMessageServiceProvider: Provider<*>
    val chatServiceHolderProvider: Provider<*>

    fun provideChatRepository(): ChatRepository

    fun provideShowService(): ShowService

    /** The chat request service (the view model only makes sure it exists). */
    fun provideChatRequestService(): Any?

    val chatRepository: ChatRepository
    val chatDeepLinkService: ChatDeepLinkService
    val chatServiceHolder: ChatServiceHolder
    val imageService: ImageService
    val appUserManager: AppUserManager
    val purchaseTracker: PurchaseTracker
    val purchasedItemCollectionService: app.chat.sync.PurchasedItemImageSyncer

    // What the chat detail's view model (chat.ChatViewModel) builds its services from
    val shopProductDaoProvider: Provider<*>
    val shopProductApiFacadeProvider: Provider<*>
    val surveyDaoProvider: Provider<*>
    val surveyApiFacadeProvider: Provider<*>
    val appUserServiceProvider: Provider<*>
    val paymentApiFacadeProvider: Provider<*>
    val applicationProvider: Provider<*>
    val chatStorageDaoProvider: Provider<*>

    fun cartService(): services.CartService

    fun chatService(): services.ChatService

    fun showService(): ShowService
}
