/*
 * Assembles the whole object graph by hand from one CloseChannelModule. Every dependency is a
 * Kotlin lazy, so nothing is built until first asked for, and then once per graph. Kotlin's
 * default lazy locks while it initialises, so two threads asking at once still get one object.
 * Lazies pull in each other on demand, so the order of creation follows the first request rather
 * than the order of declaration. The Providers and getters of all four interfaces read the same
 * lazies, so every route to a service yields one shared object.
 */
package di

import app.channel.join.CloseChannelService
import app.chat.sync.ChannelState
import javax.inject.Provider
import com.garnoro.close.api.CloserApi
import com.garvizo.close.channel.sdk.CloseChannelController
import module.CloseChannelModule
import services.AppUserService
import services.EventTypeService

/**
 * CloseChannelGraph as Dagger builds it (no annotation processor runs here, so it is written out):
 * the builder takes the module; singletons are made once, on first use. Besides the SDK's own
 * services it builds the chat services the chat screens' view models take from the graph
 * (app.di.ChannelGraph, di.ChannelComponent): the SDK's Room database, its DAOs, the Closer API
 * facades and the repositories/services over them.
 */
class DaggerCloseChannelGraph private constructor(private val module: CloseChannelModule) : CloseChannelGraph, ComponentGraph,
    app.di.ChannelGraph, ChannelComponent {

    /**
     * Built on first use from the module's config. The same object backs channelStateProvider,
     * channelState and the ChatMessageSync below, so all of them share one channel state.
     */
    private val channelStateInstance: ChannelState by lazy { module.provideChannelState(module.provideCloseChannelConfig()) }

    /**
     * The lambda only reads the lazy, so creating this Provider at construction builds nothing;
     * each get() returns the one instance.
     */
    override val channelStateProvider: Provider<ChannelState> = Provider { channelStateInstance }

    /**
     * Made by the module, separately from the client below, which is constructed directly from the
     * config.
     */
    private val closerApiInstance: CloserApi by lazy { module.provideCloserApi(module.provideCloseChannelConfig()) }

    private val closerApiClientInstance: com.garnoro.close.api.CloserApiClient by lazy {
        com.garnoro.close.api.CloserApiClient(module.provideCloseChannelConfig())
    }

    override val closerApiClientProvider: Provider<com.garnoro.close.api.CloserApiClient> = Provider { closerApiClientInstance }

    /**
     * This is the SDK's AppUserService, not the chat AppUserManager that ChannelComponent's
     * appUserService hands out; appUserServiceProvider gives this one.
     */
    private val appUserServiceInstance: AppUserService by lazy { module.provideAppUserService(module.provideApplication()) }

    private val eventTypeServiceInstance: EventTypeService by lazy { module.provideEventTypeService() }

    /**
     * The module's factory takes both, so first use here forces closerApiInstance and
     * appUserServiceInstance first.
     */
    private val closeChannelServiceInstance: CloseChannelService by lazy {
        module.provideCloseChannelService(module.provideApplication(), closerApiInstance, appUserServiceInstance)
    }

    /**
     * Reading the three lazies builds any not yet built, and through closeChannelServiceInstance
     * also the Closer API and the app user service.
     */
    override fun inject(controller: CloseChannelController) {
        controller.appUserService = appUserServiceInstance
        controller.eventTypeService = eventTypeServiceInstance
        controller.closeChannelService = closeChannelServiceInstance
    }

    /**
     * Each accessor returns the lazy's instance, so repeated calls and inject() see the same
     * objects.
     */
    override fun closerApi(): CloserApi = closerApiInstance

    override fun appUserService(): AppUserService = appUserServiceInstance

    override fun eventTypeService(): EventTypeService = eventTypeServiceInstance

    override fun closeChannelService(): CloseChannelService = closeChannelServiceInstance

    // The chat services (app.di.ChannelGraph, di.ChannelComponent), each made once on first use.
    private val application: android.app.Application get() = module.provideApplication()

    /**
     * Room builds the database the first time any DAO below is made, and the cast expects the
     * generated CloseDatabase_Impl. The application getter above asks the module on every read and
     * caches nothing.
     */
    private val database: com.garnoro.close.persistence.CloseDatabase_Impl by lazy {
        androidx.room.Room.databaseBuilder(
            application, com.garnoro.close.persistence.CloseDatabase::class.java, "com.garvizo.close.db"
        ).build() as com.garnoro.close.persistence.CloseDatabase_Impl
    }

    /**
     * Every DAO wraps this one database instance; each DAO is made once, on its first use.
     */
    private val chatDao by lazy { app.chat.dao.ChatDao(database) }
    private val localChatStateDao by lazy { app.chat.dao.LocalChatStateDao(database) }
    private val chatMessageDao by lazy { app.chat.dao.ChatMessageDao(database) }
    private val queueItemDao by lazy { app.chat.dao.QueueItemDao(database) }
    private val userDaoInstance by lazy { app.chat.dao.UserDao(database) }
    private val appUserDao by lazy { app.chat.dao.AppUserDao(database) }
    private val showDao by lazy { app.chat.dao.ShowDao(database) }
    private val imageMetaDao by lazy { app.chat.dao.ImageMetaDao(database) }
    private val publicImageDao by lazy { app.chat.dao.PublicImageDao(database) }
    private val shopProductDaoInstance by lazy { app.chat.dao.ShopProductDao(database) }
    /**
     * Constructs the generated _Impl class but declares the TimetableFullDao interface, so users
     * see only the interface; surveyDao and purchasedItemCollectionDao below follow the same
     * pattern.
     */
    private val timetableDaoInstance: app.chat.dao.TimetableFullDao by lazy { app.chat.dao.TimetableFullDao_Impl(database) }
    private val chatStorageDaoInstance by lazy { app.chat.dao.ChatStorageDao(database) }
    private val invitationDao by lazy { app.chat.dao.InvitationDao(database) }
    private val publisherDao by lazy { app.chat.dao.PublisherDao(database) }
    private val eventTypeTranslationDao by lazy { app.chat.dao.EventTypeTranslationDao(database) }

    private val surveyDaoInstance: app.chat.dao.SurveyDao by lazy { app.chat.dao.SurveyDao_Impl(database) }
    private val purchasedItemCollectionDao: app.chat.dao.PurchasedItemCollectionDao by lazy {
        app.chat.dao.PurchasedItemCollectionDao_Impl(database)
    }

    /**
     * The API facades take no arguments; each is made once and shared by every service and
     * Provider that uses it.
     */
    private val chatApiFacade by lazy { com.garnoro.close.api.facade.ChatApiFacade() }
    private val chatMessageApiFacade by lazy { com.garnoro.close.api.facade.ChatMessageApiFacade() }
    private val imageApiFacade by lazy { com.garnoro.close.api.facade.ImageApiFacade() }
    private val showApiFacade by lazy { com.garnoro.close.api.facade.ShowApiFacade() }
    private val surveyApiFacadeInstance by lazy { com.garnoro.close.api.facade.SurveyApiFacade() }
    private val userApiFacadeInstance by lazy { com.garnoro.close.api.facade.UserApiFacade() }
    private val shopProductApiFacadeInstance by lazy { com.garnoro.close.api.facade.ShopProductApiFacade() }
    private val timetableApiFacadeInstance by lazy { com.garnoro.close.api.facade.TimetableApiFacade() }
    private val paymentApiFacadeInstance by lazy { com.garnoro.close.api.facade.PaymentApiFacade() }
    private val purchasedItemCollectionApiFacade by lazy { com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade() }
    private val smartAccessApiFacade by lazy { com.garnoro.close.sa.api.facade.SmartAccessApiFacade() }

    /**
     * This ImageCacheManager is what imageService and requestHelper() hand out as the
     * ImageService. Most services below take this one instance, so they all load images through
     * one object.
     */
    private val imageServiceInstance by lazy {
        app.chat.sync.ImageCacheManager(application, imageMetaDao, publicImageDao, imageApiFacade)
    }
    /**
     * Needs the image service and is itself taken by ChatDeepLinkService and ChatMessageSync, so
     * first use of either builds it first.
     */
    private val purchasedItemSyncer by lazy {
        app.chat.sync.PurchasedItemImageSyncer(purchasedItemCollectionDao, purchasedItemCollectionApiFacade, imageServiceInstance)
    }
    /**
     * One object serves as the chat repository, the chat request service and the deep-link
     * service: every getter of those names below returns this instance.
     */
    private val chatDeepLinkServiceInstance by lazy {
        app.chat.sync.ChatDeepLinkService(
            application, chatDao, chatApiFacade, localChatStateDao, chatMessageDao, purchasedItemSyncer, imageServiceInstance
        )
    }
    private val showServiceInstance by lazy { app.chat.sync.ShowService(showDao, imageServiceInstance, showApiFacade) }
    /**
     * Only AppUserManager takes this repository; no getter exposes it.
     */
    private val userRepository by lazy { app.chat.sync.UserRepository(userDaoInstance, imageServiceInstance, userApiFacadeInstance) }
    /**
     * The translation repository, invitation synchronizer and publisher synchronizer are built
     * inline, once along with the manager, and can be reached only through it. Building the
     * manager also builds the show service and the chat deep-link service it takes.
     */
    private val appUserManagerInstance by lazy {
        app.chat.sync.AppUserManager(
            application,
            appUserDao,
            showServiceInstance,
            chatDeepLinkServiceInstance,
            app.chat.sync.EventTypeTranslationRepository(eventTypeTranslationDao),
            app.chat.sync.InvitationSynchronizer(invitationDao, chatDeepLinkServiceInstance),
            imageServiceInstance,
            app.chat.sync.PublisherSynchronizer(publisherDao),
            userRepository,
            userApiFacadeInstance
        )
    }
    /**
     * Shared by TemplateService and by the AppServices bundle inside ChatMessageSync;
     * templateFormatter is shared by the same two.
     */
    private val chatStorageHolder by lazy { app.chat.sync.ChatStorageHolder(chatStorageDaoInstance) }
    private val templateFormatter by lazy { app.chat.sync.TemplateFormatter() }
    private val templateService by lazy {
        app.chat.sync.TemplateService(application, chatDeepLinkServiceInstance, chatStorageHolder, templateFormatter)
    }
    private val surveyRepository by lazy { app.chat.sync.SurveyRepository(surveyDaoInstance, surveyApiFacadeInstance) }
    private val shopProductRepository by lazy {
        app.chat.sync.ShopProductRepository(shopProductDaoInstance, shopProductApiFacadeInstance, imageServiceInstance)
    }
    private val timetableRepository by lazy {
        app.chat.sync.TimetableRepository(timetableDaoInstance, timetableApiFacadeInstance, imageServiceInstance)
    }
    /**
     * One tracker, shared by ChatMessageSync and PurchaseTracker.
     */
    private val analyticsTracker by lazy { app.analytics2.AnalyticsTracker(application) }
    /**
     * The widest node: its first use builds most services above, the ChannelState included.
     * AppServices and ConditionTemplateRenderer are made inline, so each exists once and belongs
     * to this object; the renderer reuses the same templateService.
     */
    private val chatMessageSync by lazy {
        app.chat.sync.ChatMessageSync(
            application,
            chatMessageDao,
            chatMessageApiFacade,
            chatDeepLinkServiceInstance,
            imageServiceInstance,
            purchasedItemSyncer,
            shopProductRepository,
            showServiceInstance,
            surveyRepository,
            timetableRepository,
            appUserManagerInstance,
            app.chat.sync.AppServices(
                appUserManagerInstance, chatDeepLinkServiceInstance, chatStorageHolder, showServiceInstance,
                templateFormatter, smartAccessApiFacade
            ),
            channelStateInstance,
            templateService,
            app.chat.sync.ConditionTemplateRenderer(templateService),
            analyticsTracker
        )
    }
    /**
     * Takes ChatMessageSync, so first use here builds the whole chat sync branch as well.
     */
    private val chatServiceHolderInstance by lazy {
        app.chat.sync.ChatServiceHolder(queueItemDao, chatMessageSync, surveyRepository, imageServiceInstance)
    }
    /**
     * Takes the app user manager, so its first use builds that branch of the graph.
     */
    private val contactsLoaderInstance by lazy { app.chat.sync.ContactsLoader(application, appUserManagerInstance) }
    /**
     * Takes the same ChatMessageSync and analytics tracker that the chat sync uses.
     */
    private val purchaseTrackerInstance by lazy { app.chat.ui.PurchaseTracker(analyticsTracker, chatMessageSync) }
    /**
     * Takes nothing from the graph.
     */
    private val cartServiceInstance by lazy { services.CartService() }

    // app.di.ChannelGraph
    override val chatMessageServiceProvider: Provider<*> = Provider { chatMessageSync }
    /**
     * The app.di.ChannelGraph Providers are typed Provider<*>, so callers cast what get() returns;
     * each still returns the shared lazy instance.
     */
    override val chatServiceHolderProvider: Provider<*> = Provider { chatServiceHolderInstance }
    override fun provideChatRepository(): app.chat.sync.ChatRepository = chatDeepLinkServiceInstance
    override fun provideShowService(): app.chat.sync.ShowService = showServiceInstance
    /**
     * Typed Any?, but gives the same ChatDeepLinkService as provideChatRepository().
     */
    override fun provideChatRequestService(): Any? = chatDeepLinkServiceInstance
    override val chatRepository: app.chat.sync.ChatRepository get() = chatDeepLinkServiceInstance
    override val chatDeepLinkService: app.chat.sync.ChatDeepLinkService get() = chatDeepLinkServiceInstance
    override val chatServiceHolder: app.chat.sync.ChatServiceHolder get() = chatServiceHolderInstance
    override val imageService: app.chat.sync.ImageService get() = imageServiceInstance
    override val appUserManager: app.chat.sync.AppUserManager get() = appUserManagerInstance
    override val purchaseTracker: app.chat.ui.PurchaseTracker get() = purchaseTrackerInstance
    override val purchasedItemCollectionService: app.chat.sync.PurchasedItemImageSyncer get() = purchasedItemSyncer
    override val shopProductDaoProvider: Provider<*> = Provider { shopProductDaoInstance }
    override val shopProductApiFacadeProvider: Provider<*> = Provider { shopProductApiFacadeInstance }
    override val surveyDaoProvider: Provider<*> = Provider { surveyDaoInstance }
    override val surveyApiFacadeProvider: Provider<*> = Provider { surveyApiFacadeInstance }
    /**
     * Gives the SDK's AppUserService, unlike ChannelComponent's appUserService, which gives the
     * chat AppUserManager.
     */
    override val appUserServiceProvider: Provider<*> = Provider { appUserServiceInstance }
    override val paymentApiFacadeProvider: Provider<*> = Provider { paymentApiFacadeInstance }
    /**
     * Asks the module for the application on each get().
     */
    override val applicationProvider: Provider<*> = Provider { application }
    override val chatStorageDaoProvider: Provider<*> = Provider { chatStorageDaoInstance }
    override fun cartService(): services.CartService = cartServiceInstance
    /**
     * These two overrides also satisfy ChannelComponent's chatService() and showService(), so both
     * interfaces get the same objects.
     */
    override fun chatService(): app.chat.sync.ChatDeepLinkService = chatDeepLinkServiceInstance
    override fun showService(): app.chat.sync.ShowService = showServiceInstance

    // di.ChannelComponent
    override val appUserService: Provider<app.chat.sync.AppUserManager> = Provider { appUserManagerInstance }
    /**
     * ChannelComponent's typed Providers wrap the same lazies as the Provider<*> ones above: for
     * example, chatMessageService and chatMessageServiceProvider both return one ChatMessageSync.
     */
    override val chatMessageService: Provider<app.chat.sync.ChatMessageSync> = Provider { chatMessageSync }
    /**
     * Returns the existing channelStateProvider rather than a new Provider, so both names give one
     * ChannelState.
     */
    override val channelState: Provider<ChannelState> get() = channelStateProvider
    override val chatStorageDao: Provider<out Any?> = Provider { chatStorageDaoInstance }
    override val queueService: Provider<app.chat.sync.ChatServiceHolder> = Provider { chatServiceHolderInstance }
    override val userDao: Provider<app.chat.dao.UserDao> = Provider { userDaoInstance }
    override val userApiFacade: Provider<com.garnoro.close.api.facade.UserApiFacade> = Provider { userApiFacadeInstance }
    override val shopProductDao: Provider<app.chat.dao.ShopProductDao> = Provider { shopProductDaoInstance }
    override val shopProductApiFacade: Provider<com.garnoro.close.api.facade.ShopProductApiFacade> = Provider { shopProductApiFacadeInstance }
    override val timetableDao: Provider<app.chat.dao.TimetableFullDao> = Provider { timetableDaoInstance }
    override val timetableApiFacade: Provider<com.garnoro.close.api.facade.TimetableApiFacade> = Provider { timetableApiFacadeInstance }
    override val surveyDao: Provider<app.chat.dao.SurveyDao> = Provider { surveyDaoInstance }
    override val surveyApiFacade: Provider<com.garnoro.close.api.facade.SurveyApiFacade> = Provider { surveyApiFacadeInstance }
    override val contactsLoader: Provider<app.chat.sync.ContactsLoader> = Provider { contactsLoaderInstance }
    override val paymentApiFacade: Provider<out Any?> = Provider { paymentApiFacadeInstance }
    /**
     * Returns the same ImageCacheManager as imageService.
     */
    override fun requestHelper(): app.chat.sync.ImageService = imageServiceInstance
    override fun purchasedItemCollectionService(): app.chat.sync.PurchasedItemImageSyncer = purchasedItemSyncer

    /**
     * The constructor is internal, so outside code starts from builder(). Each build() makes a
     * separate graph whose lazies, the Room database included, are independent of any other
     * graph's.
     */
    class Builder internal constructor() {
        private var closeChannelModule: CloseChannelModule? = null

        /**
         * Overwrites any module set before and returns this for chaining.
         */
        fun closeChannelModule(module: CloseChannelModule): Builder {
            closeChannelModule = module
            return this
        }

        /**
         * Returns the graph typed as CloseChannelGraph, so reaching ComponentGraph,
         * app.di.ChannelGraph or ChannelComponent needs a cast to that interface.
         */
        fun build(): CloseChannelGraph {
            // With no module set, this throws IllegalStateException with this message before
            // anything is built.
            val module = checkNotNull(closeChannelModule) { "CloseChannelModule must be set" }
            return DaggerCloseChannelGraph(module)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
