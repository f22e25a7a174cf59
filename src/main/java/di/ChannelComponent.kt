package di

import app.chat.dao.ShopProductDao
import app.chat.dao.SurveyDao
import app.chat.dao.TimetableFullDao
import app.chat.dao.UserDao
import app.chat.sync.AppUserManager
import app.chat.sync.ChannelState
import app.chat.sync.ChatDeepLinkService
import app.chat.sync.ChatMessageSync
import app.chat.sync.ChatServiceHolder
import app.chat.sync.ImageService
import app.chat.sync.PurchasedItemImageSyncer
import app.chat.sync.ShowService
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garnoro.close.api.facade.TimetableApiFacade
import com.garnoro.close.api.facade.UserApiFacade
import javax.inject.Provider

/**
 * What the chat screen's view model (app.chat2.ChatViewModel) takes from the chat SDK's graph
 * (CloseChannelController.graph): its services, DAOs and API facades. The graph built by
 * DaggerCloseChannelGraph is to implement it once the chat services are in the build.
 */
interface ChannelComponent {
    val appUserService: Provider<AppUserManager>
    val chatMessageService: Provider<ChatMessageSync>
    val channelState: Provider<ChannelState>
    val chatStorageDao: Provider<out Any?>
    val queueService: Provider<ChatServiceHolder>
    val userDao: Provider<UserDao>
    val userApiFacade: Provider<UserApiFacade>
    val shopProductDao: Provider<ShopProductDao>
    val shopProductApiFacade: Provider<ShopProductApiFacade>
    val timetableDao: Provider<TimetableFullDao>
    val timetableApiFacade: Provider<TimetableApiFacade>
    val surveyDao: Provider<SurveyDao>
    val surveyApiFacade: Provider<SurveyApiFacade>
    val contactsLoader: Provider<app.chat.sync.ContactsLoader>
    val paymentApiFacade: Provider<out Any?>

    fun chatService(): ChatDeepLinkService

    fun showService(): ShowService

    /** The image service the repositories load images through. */
    fun requestHelper(): ImageService

    fun purchasedItemCollectionService(): PurchasedItemImageSyncer
}
