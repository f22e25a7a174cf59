/*
 * Typed shortcuts from a CloseChannelGraph to the chat services. Every getter downcasts the
 * receiver each time it is read, so a graph object of another type throws ClassCastException when
 * the property is first used, not when the graph is built.
 */
package app.chat.ui

import app.chat.dao.UserDao
import app.chat.sync.AppUserManager
import app.chat.sync.ChatDeepLinkService
import app.chat.sync.ChatRepository
import app.chat.sync.ChatServiceHolder
import app.chat.sync.ContactsLoader
import app.chat.sync.ImageService
import app.di.ChannelGraph
import com.garnoro.close.api.facade.UserApiFacade
import di.CloseChannelGraph

/* The chat services the purchases and ticket view models read from the SDK graph: its ChannelGraph side (the DAO, the user facade and the contacts through the graph's ChannelComponent providers). */
internal val CloseChannelGraph.chatRepository: ChatRepository get() = (this as ChannelGraph).chatRepository
internal val CloseChannelGraph.chatDeepLinkService: ChatDeepLinkService get() = (this as ChannelGraph).chatDeepLinkService
internal val CloseChannelGraph.chatServiceHolder: ChatServiceHolder get() = (this as ChannelGraph).chatServiceHolder
/**
 * Reads through the component's provider. Each access calls get() again, so whether two reads
 * return the same instance depends on that provider's scope.
 */
internal val CloseChannelGraph.userDao: UserDao get() = (this as di.ChannelComponent).userDao.get()
internal val CloseChannelGraph.imageService: ImageService get() = (this as ChannelGraph).imageService
internal val CloseChannelGraph.userApiFacade: UserApiFacade get() = (this as di.ChannelComponent).userApiFacade.get()
internal val CloseChannelGraph.appUserManager: AppUserManager get() = (this as ChannelGraph).appUserManager
internal val CloseChannelGraph.contactsLoader: ContactsLoader get() = (this as di.ChannelComponent).contactsLoader.get()
internal val CloseChannelGraph.purchaseTracker: PurchaseTracker get() = (this as ChannelGraph).purchaseTracker
/**
 * Typed as PurchasedItemImageSyncer, which the PurchasedItemCollectionService alias names, so
 * either type name can be used.
 */
internal val CloseChannelGraph.purchasedItemCollectionService: app.chat.sync.PurchasedItemImageSyncer get() = (this as ChannelGraph).purchasedItemCollectionService

