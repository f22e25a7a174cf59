/*
 * Builds the object bound to one integer index of the dependency component. These objects include
 * a shared Moshi, two HTTP clients, three Retrofit instances, the Room event database and its
 * DAOs, a Supabase client with its plugins, and the repositories built on top of them. Each branch
 * gets its inputs through the component's other providers. Asking for a repository therefore fans
 * out into API and DAO requests, which in turn reach the Moshi, HTTP client, Retrofit and database
 * branches. The factory holds only the component and the index, so whether a result is reused or
 * rebuilt on each call depends on how the component wraps these providers. An index with no branch
 * throws an AssertionError that carries the index.
 */
package app.component

import adapters.AppAdapterFactory
import analytics.PaymentTracker
import android.content.Context
import app.api.ArticleApi
import app.api.ContactApi
import app.api.CountryApi
import app.api.EventApi
import app.api.EventSettingsApi
import app.api.FollowerApi
import app.api.GpsPassingApi
import api.InAppPaymentsApi
import app.api.NotificationApi
import app.api.ParticipantApi
import app.api.PassingApi
import app.api.ProfileApi
import app.api.ProgramApi
import app.api.PushTokenApi
import app.api.RaceApi
import app.api.RankingApi
import app.api.SelfieApi
import app.api.SponsorApi
import app.api.TimelineApi
import app.api.WeatherApi
import app.api.WeatherKitAuthInterceptor
import app.api.WidgetApi
import accessors.RealtimeAccess
import auth.Auth
import bugsnag.BugsnagPlugin
import builders.RetrofitBuilder
import checks.ProvisionChecks
import client.HttpConfig
import client.SupabaseClient
import client.SupabaseClientBuilder
import client.SupabaseClientImpl
import client.SupabaseConfig
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigBridge
import contexts.ContextUtils
import converter.JsonConverterFactory
import converter.MoshiSerializer
import app.json.ResponseAdapterFactory
import converters.GenderConverter
import dagger.internal.Provider
import app.database.ArticleDao
import dao.ContactCacheDao
import dao.ContactInfoDao
import dao.ElevationDao
import dao.EventDao
import app.database.EventDetailsDao
import app.database.FavouriteEventsDao
import dao.GpsPointDao
import dao.GpsSessionDao
import app.database.LeaderboardDao
import dao.NotificationDao
import app.database.OverlayTypeDao
import app.database.ParticipantCacheDao
import dao.ParticipantDao
import dao.PassingCacheDao
import app.database.PoiCacheDao
import dao.ProfileDao
import dao.ProgramDao
import dao.RaceCacheDao
import app.database.RaceDao
import dao.RankingCacheDao
import dao.RankingDao
import dao.RankingFilterDao
import dao.SponsorDao
import app.database.StandingDao
import dao.TimelineDao
import app.database.TimingDao
import app.database.WeatherDao
import enums.EnumAdapter
import errors.ErrorInterceptor
import extensions.StorageAccess
import functions.Functions
import http.HttpClient
import http.HttpClientBuilder
import io.github.jan.supabase.logging.LogLevel
import java.util.Date
import json.DateAdapter
import com.squareup.moshi.Moshi
import json.StandardAdapterFactory
import monitoring.BugsnagEventListenerFactory
import app.network.ApplicationIdInterceptor
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import app.billing.PlusPaymentManager
import persistence.RoomDatabaseUtils
import plugin.PluginConfig
import postgrest.Postgrest
import realtime.Realtime
import remote.AuthRepository
import auth.ElevationRepository
import auth.ResultHolder
import app.sync.ArticleRepository
import app.sync.ContactRepository
import app.sync.CountryRepository
import app.sync.EventFilterRepository
import app.sync.EventRepository
import app.sync.FollowerRepository
import app.sync.GpsPingRepository
import app.sync.GpsSessionRepository
import app.sync.LivePassingSyncer
import app.sync.NotificationRepository
import repository.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.PushTokenSyncConfig
import repository.RaceRepository
import repository.RankingRepository
import app.sync.SelfieRepository
import app.sync.SettingsRepository
import app.sync.ShortcutRepository
import app.sync.SponsorRepository
import app.sync.TimelineRepository
import app.sync.TimetableRepository
import app.sync.WeatherRepository
import rest.Retrofit
import serialization.MoshiBuilder
import app.auth2.SportIdAuthenticator
import app.auth2.SportIdHeadersInterceptor
import storage.Storage
import app.analytics.FirebaseEventLogger
import typeconverters.AppConverters
import util.HttpUtil

/** Creates the binding with the given index from the component's providers. */
@Suppress("UNCHECKED_CAST")
class ProviderFactory<T : Any>(
    val dependencies: AppComponent,
    val id: Int,
) : Provider<T> {

    /**
     * Running the body inside with(dependencies) lets each branch read the component's modules and
     * provider fields without qualifying them. Because of erasure, the final cast to T is
     * unchecked. Pairing an index with the wrong T therefore does not fail here; it shows up as a
     * ClassCastException where the caller first uses the value as T.
     */
    override fun get(): T = with(dependencies) {
        // The branches return unrelated types, so the when expression is typed as Any. The warning
        // about that widening is silenced here, and the value is narrowed only by the cast at the
        // end of get().
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (id) {
            // Index 0 builds the Moshi that the three Retrofit branches, the database type
            // converters, the Supabase serializer, ResultHolder and two repositories all get
            // through moshiProvider. A change to an adapter here therefore changes JSON handling
            // for network calls, database converters and Supabase payloads together.
            0 -> {
                val builder = MoshiBuilder()
                builder.addFactory(AppAdapterFactory())
                builder.addAdapter(LocalDateAdapter())
                builder.addAdapter(ZonedDateTimeAdapter())
                builder.addAdapter(DurationAdapter())
                builder.addFactory(StandardAdapterFactory(7))
                builder.addAdapter(CountryAdapter())
                builder.addAdapter(OnboardingPartAdapter())
                // Each enum below is registered with a fallback constant for values the adapter
                // does not recognise, and is wrapped with nullSafe so a JSON null stays null
                // instead of reaching the enum adapter. Icon is the only one whose fallback is
                // null, so an unrecognised icon reads the same as a missing one, and fields of
                // type Icon must accept null.
                builder.addTypeAdapter(Icon::class.java, EnumAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
                builder.addTypeAdapter(Sport::class.java, EnumAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
                // Sport and Feature fall back to an UNKNOWN constant. This type, TimingLoopType,
                // PassingTriggerType and RankingStatus instead fall back to an ordinary member.
                // After parsing, an unrecognised server value is indistinguishable from a real
                // TRACX, SPLIT, TIMELINE or UNOFFICIAL.
                builder.addTypeAdapter(
                    DynamicOverlayType::class.java,
                    EnumAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe(),
                )
                builder.addTypeAdapter(
                    TimingLoopType::class.java,
                    EnumAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe(),
                )
                builder.addTypeAdapter(
                    PassingTriggerType::class.java,
                    EnumAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe(),
                )
                builder.addTypeAdapter(Feature::class.java, EnumAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
                builder.addTypeAdapter(
                    RankingStatus::class.java,
                    EnumAdapter.create(RankingStatus::class.java).withUnknownFallback(RankingStatus.UNOFFICIAL).nullSafe(),
                )
                // The Date adapter is registered after all the enum adapters and, like them, is
                // wrapped with nullSafe, so a null date field reads as null.
                builder.addTypeAdapter(Date::class.java, DateAdapter(9).nullSafe())
                Moshi(builder)
            }

            // Index 1 needs no inputs; its ConfigBridge is handed to the push token sync config of
            // index 66.
            1 -> {
                ConfigBridge()
            }

            // Index 2 needs no inputs; the main HTTP client of index 6 passes this plugin to its
            // event listener factory.
            2 -> {
                BugsnagPlugin()
            }

            // Index 3 builds the payment manager from three inputs: the app module's own context
            // (not the application context of index 37), the in-app payments API of index 4, and a
            // PaymentTracker that logs through the Firebase event logger of index 7.
            3 -> {
                val module = networkModule
                val context = appModule.context
                val inAppPaymentsApi = this.inAppPaymentsApiProvider.get() as InAppPaymentsApi
                val firebaseEventLogger = this.firebaseEventLoggerProvider.get() as FirebaseEventLogger
                val paymentTracker = PaymentTracker(firebaseEventLogger, 0)
                PlusPaymentManager(context, inAppPaymentsApi, paymentTracker)
            }

            // This branch and every other API branch that reads retrofitProvider create their
            // service from the main Retrofit of index 5, so they share its HTTP client,
            // interceptors, authenticator and base URL. Only WeatherApi and GpsPassingApi come
            // from other Retrofit instances.
            4 -> {
                (this.retrofitProvider.get() as Retrofit).create(InAppPaymentsApi::class.java)
            }

            // Index 5 is the main Retrofit. It takes the main HTTP client of index 6 and the
            // shared Moshi, registers a ResponseAdapterFactory ahead of the JSON converter
            // factories, and sets BaseUrls.api. The factories list is reached through a cast to
            // ArrayList so it can be appended to. Client, factories and base URL are all set
            // before build(), whose result this branch returns.
            5 -> {
                val client = this.httpClientProvider.get() as HttpClient
                val moshi = this.moshiProvider.get() as Moshi
                val builder = RetrofitBuilder(18)
                val factories = builder.factories as ArrayList<Any>
                builder.client = client
                factories.add(ResponseAdapterFactory(0))
                factories.add(JsonConverterFactory(moshi, 0))
                factories.add(JsonConverterFactory(moshi))
                factories.add(JsonConverterFactory.create(moshi))
                builder.baseUrl(BaseUrls.api)
                builder.build()
            }

            // Index 6 first passes the Application resolved from the app module's context through
            // requireProvided, the same check each DAO branch applies. The three interceptors go
            // into the builder's list in this order: the SportId header interceptor first and the
            // error interceptor last. The authenticator and event listener factory are also set on
            // the builder before the client is constructed from it.
            6 -> {
                ProvisionChecks.requireProvided(ContextUtils.getApplication(appModule.context))
                val configBridge = this.configBridgeProvider.get() as ConfigBridge
                val bugsnagPlugin = this.bugsnagPluginProvider.get() as BugsnagPlugin
                val builder = HttpClientBuilder()
                val headersInterceptor = SportIdHeadersInterceptor()
                val interceptors = builder.interceptors
                interceptors.add(headersInterceptor)
                interceptors.add(ApplicationIdInterceptor())
                interceptors.add(ErrorInterceptor())
                builder.authenticator = SportIdAuthenticator()
                val emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY
                // The event listener factory gets the BugsnagPlugin of index 2. Calls through this
                // client, including those from the GPS Retrofit of index 65 that reuses it, are
                // therefore observed by a listener tied to that one plugin.
                builder.eventListenerFactory = BugsnagEventListenerFactory(10, bugsnagPlugin)
                HttpClient(builder)
            }

            // Index 7 wraps the FirebaseAnalytics instance for the Application in the event logger
            // used by the payment tracker of index 3 and the profile repository of index 18.
            7 -> {
                val application = ContextUtils.getApplication(appModule.context)
                ProvisionChecks.requireProvided(application)
                val instance = FirebaseAnalytics.getInstance(application)
                FirebaseEventLogger(instance)
            }

            // Repository branches like this one only gather their API and DAOs from sibling
            // providers and pass them in constructor order. The API reaches the network through a
            // Retrofit branch, and each DAO comes from the event database of index 11.
            8 -> {
                val articleApi = this.articleApiProvider.get() as ArticleApi
                val articleDao = this.articleDaoProvider.get() as ArticleDao
                ArticleRepository(articleApi, articleDao)
            }

            9 -> {
                (this.retrofitProvider.get() as Retrofit).create(ArticleApi::class.java)
            }

            // Every DAO branch follows this shape: fetch the event database of index 11, call its
            // accessor, and run the result through requireProvided before handing it out. Adding a
            // DAO means adding an accessor on EventDatabase and a branch of this form.
            10 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val articleDao = database.articleDao()
                ProvisionChecks.requireProvided(articleDao)
                articleDao
            }

            // Index 11 builds the Room event database stored in the file named here. Its two type
            // converters get the shared Moshi, so the converters depend on the adapters registered
            // in index 0.
            11 -> {
                val application = ContextUtils.getApplication(appModule.context)
                ProvisionChecks.requireProvided(application)
                val moshi = this.moshiProvider.get() as Moshi
                val builder = RoomDatabaseUtils.databaseBuilder(application, EventDatabase::class.java, "database_event.db")
                val typeConverters = builder.typeConverters
                typeConverters.add(GenderConverter(moshi))
                typeConverters.add(AppConverters(moshi))
                // The builder is set not to require a migration and to allow a destructive one.
                // With Room, a schema version change that has no migration then rebuilds the
                // tables, and the data cached in this database is dropped instead of blocking the
                // open.
                builder.requireMigration = false
                builder.allowDestructiveMigration = true
                builder.build() as EventDatabase
            }

            // Index 12 combines the participant API with four DAOs from the same database. The
            // participant cache DAO given here is also given to the profile, GPS ping, live
            // passing and ranking branches, and the passing cache DAO to the live passing syncer.
            12 -> {
                val participantApi = this.participantApiProvider.get() as ParticipantApi
                val participantCacheDao = this.participantCacheDaoProvider.get() as ParticipantCacheDao
                val participantDao = this.participantDaoProvider.get() as ParticipantDao
                val contactCacheDao = this.contactCacheDaoProvider.get() as ContactCacheDao
                val passingCacheDao = this.passingCacheDaoProvider.get() as PassingCacheDao
                ParticipantRepository(participantApi, participantCacheDao, participantDao, contactCacheDao, passingCacheDao)
            }

            13 -> {
                (this.retrofitProvider.get() as Retrofit).create(ParticipantApi::class.java)
            }

            14 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val participantCacheDao = database.participantCacheDao()
                ProvisionChecks.requireProvided(participantCacheDao)
                participantCacheDao
            }

            15 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val participantDao = database.participantDao()
                ProvisionChecks.requireProvided(participantDao)
                participantDao
            }

            16 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val contactCacheDao = database.contactCacheDao()
                ProvisionChecks.requireProvided(contactCacheDao)
                contactCacheDao
            }

            17 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val passingCacheDao = database.passingCacheDao()
                ProvisionChecks.requireProvided(passingCacheDao)
                passingCacheDao
            }

            // Index 18 is the only repository here that also gets the Firebase event logger,
            // alongside the profile API and the event, participant cache and profile DAOs.
            18 -> {
                val profileApi = this.profileApiProvider.get() as ProfileApi
                val eventDao = this.eventDaoProvider.get() as EventDao
                val participantCacheDao = this.participantCacheDaoProvider.get() as ParticipantCacheDao
                val profileDao = this.profileDaoProvider.get() as ProfileDao
                val firebaseEventLogger = this.firebaseEventLoggerProvider.get() as FirebaseEventLogger
                ProfileRepository(profileApi, eventDao, participantCacheDao, profileDao, firebaseEventLogger)
            }

            19 -> {
                (this.retrofitProvider.get() as Retrofit).create(ProfileApi::class.java)
            }

            20 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val eventDao = database.eventDao()
                ProvisionChecks.requireProvided(eventDao)
                eventDao
            }

            21 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val profileDao = database.profileDao()
                ProvisionChecks.requireProvided(profileDao)
                profileDao
            }

            // Index 22 reads the race and POI caches; the race cache DAO is also handed to the
            // elevation repository of index 31.
            22 -> {
                val raceApi = this.raceApiProvider.get() as RaceApi
                val raceCacheDao = this.raceCacheDaoProvider.get() as RaceCacheDao
                val poiCacheDao = this.poiCacheDaoProvider.get() as PoiCacheDao
                RaceRepository(raceApi, raceCacheDao, poiCacheDao)
            }

            23 -> {
                (this.retrofitProvider.get() as Retrofit).create(RaceApi::class.java)
            }

            24 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val raceCacheDao = database.raceCacheDao()
                ProvisionChecks.requireProvided(raceCacheDao)
                raceCacheDao
            }

            25 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val poiCacheDao = database.poiCacheDao()
                ProvisionChecks.requireProvided(poiCacheDao)
                poiCacheDao
            }

            // Index 26 pairs the contact API with the contact info DAO of index 28, which is a
            // different accessor from the contact cache DAO given to the participant repository.
            26 -> {
                val contactApi = this.contactApiProvider.get() as ContactApi
                val contactInfoDao = this.contactInfoDaoProvider.get() as ContactInfoDao
                ContactRepository(contactApi, contactInfoDao)
            }

            27 -> {
                (this.retrofitProvider.get() as Retrofit).create(ContactApi::class.java)
            }

            28 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val contactInfoDao = database.contactInfoDao()
                ProvisionChecks.requireProvided(contactInfoDao)
                contactInfoDao
            }

            // Index 29 is given only the country API and no DAO from the event database.
            29 -> {
                val countryApi = this.countryApiProvider.get() as CountryApi
                CountryRepository(countryApi)
            }

            30 -> {
                (this.retrofitProvider.get() as Retrofit).create(CountryApi::class.java)
            }

            // Index 31 is the one branch that receives the Storage and Realtime plugins (indices
            // 34 and 35) as well as the Supabase client itself. It also gets the ResultHolder of
            // index 32, the elevation and race cache DAOs, and the application context of index
            // 37.
            31 -> {
                ElevationRepository(
                    this.resultHolderProvider.get() as ResultHolder,
                    this.supabaseClientProvider.get() as SupabaseClient,
                    this.storageProvider.get() as Storage,
                    this.realtimeProvider.get() as Realtime,
                    this.elevationDaoProvider.get() as ElevationDao,
                    this.raceCacheDaoProvider.get() as RaceCacheDao,
                    this.applicationContextProvider.get() as Context,
                )
            }

            // Index 32 gives ResultHolder the shared Moshi and nothing else.
            32 -> {
                val moshi = this.moshiProvider.get() as Moshi
                ResultHolder(moshi)
            }

            // Index 33 installs the Storage, Auth, Realtime, Postgrest and Functions plugins, then
            // sets a Moshi-backed serializer. Only after that are the builder's settings read back
            // into HttpConfig and SupabaseConfig. An install or setting placed after those reads
            // would not reach the client.
            33 -> {
                val moshi = this.moshiProvider.get() as Moshi
                val builder = SupabaseClientBuilder()
                builder.install(Storage, PluginConfig(6))
                builder.install(Auth, PluginConfig(9))
                builder.install(Realtime, PluginConfig(6))
                builder.install(Postgrest, PluginConfig(6))
                builder.install(Functions, PluginConfig(10))
                builder.serializer = MoshiSerializer(moshi, 3)
                // The part of the URL after the scheme separator
                val url = BaseUrls.supabase.split("//").last()
                val logLevel: LogLevel = SupabaseClient.DEFAULT_LOG_LEVEL
                val httpConfigs = builder.httpConfigs
                val timeoutMillis = builder.timeoutMillis
                val secure = builder.secure
                // Timeout, HTTP configs and the secure flag are copied straight from the builder.
                // This branch sets none of them directly, so they carry whatever the builder holds
                // after the installs above.
                val httpConfig = HttpConfig(timeoutMillis, httpConfigs, secure)
                val serializer = builder.serializer
                val plugins = builder.plugins
                val tokenProvider = builder.tokenProvider
                val dispatcher = builder.dispatcher
                // SupabaseConfig collects the stripped URL, log level, HTTP config, serializer,
                // dispatcher, plugins and token provider. The result is the concrete
                // SupabaseClientImpl that index 71 depends on when it casts the client.
                val config = SupabaseConfig(url, logLevel, httpConfig, serializer, dispatcher, plugins, tokenProvider)
                SupabaseClientImpl(config)
            }

            // Index 34 takes the Storage plugin from the client; it is present because index 33
            // installs it.
            34 -> {
                val supabaseClient = this.supabaseClientProvider.get() as SupabaseClient
                StorageAccess.storage(supabaseClient)
            }

            // Index 35 takes the Realtime plugin from the client the same way, relying on its
            // install in index 33.
            35 -> {
                val supabaseClient = this.supabaseClientProvider.get() as SupabaseClient
                RealtimeAccess.realtime(supabaseClient)
            }

            36 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val elevationDao = database.elevationDao()
                ProvisionChecks.requireProvided(elevationDao)
                elevationDao
            }

            // Index 37 returns the applicationContext of the resolved Application rather than the
            // app module's context itself; only the elevation repository of index 31 receives it.
            37 -> {
                val context: Context = ContextUtils.getApplication(appModule.context)
                ProvisionChecks.requireProvided(context)
                val applicationContext = context.applicationContext
                applicationContext
            }

            // Index 38 gives the event repository the event API, the overlay type, timing and
            // favourite events DAOs, and also the shared Moshi directly.
            38 -> {
                val eventApi = this.eventApiProvider.get() as EventApi
                val overlayTypeDao = this.overlayTypeDaoProvider.get() as OverlayTypeDao
                val timingDao = this.timingDaoProvider.get() as TimingDao
                val favouriteEventsDao = this.favouriteEventsDaoProvider.get() as FavouriteEventsDao
                val moshi = this.moshiProvider.get() as Moshi
                EventRepository(eventApi, overlayTypeDao, timingDao, favouriteEventsDao, moshi)
            }

            39 -> {
                (this.retrofitProvider.get() as Retrofit).create(EventApi::class.java)
            }

            40 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val overlayTypeDao = database.overlayTypeDao()
                ProvisionChecks.requireProvided(overlayTypeDao)
                overlayTypeDao
            }

            41 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val timingDao = database.timingDao()
                ProvisionChecks.requireProvided(timingDao)
                timingDao
            }

            42 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val favouriteEventsDao = database.favouriteEventsDao()
                ProvisionChecks.requireProvided(favouriteEventsDao)
                favouriteEventsDao
            }

            // Index 43 builds the event filter repository from the leaderboard DAO of index 44
            // alone, with no API.
            43 -> {
                val leaderboardDao = this.leaderboardDaoProvider.get() as LeaderboardDao
                EventFilterRepository(leaderboardDao)
            }

            44 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val leaderboardDao = database.leaderboardDao()
                ProvisionChecks.requireProvided(leaderboardDao)
                leaderboardDao
            }

            // Index 45 uses the race DAO of index 46, a different accessor from the race cache DAO
            // of index 24. It also takes the standing DAO and the widget API from the main
            // Retrofit.
            45 -> {
                val raceDao = this.raceDaoProvider.get() as RaceDao
                val standingDao = this.standingDaoProvider.get() as StandingDao
                val widgetApi = this.widgetApiProvider.get() as WidgetApi
                ShortcutRepository(raceDao, standingDao, widgetApi)
            }

            46 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val raceDao = database.raceDao()
                ProvisionChecks.requireProvided(raceDao)
                raceDao
            }

            47 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val standingDao = database.standingDao()
                ProvisionChecks.requireProvided(standingDao)
                standingDao
            }

            48 -> {
                (this.retrofitProvider.get() as Retrofit).create(WidgetApi::class.java)
            }

            // Index 49 pairs the notification API with the notification DAO of index 51.
            49 -> {
                val notificationApi = this.notificationApiProvider.get() as NotificationApi
                val notificationDao = this.notificationDaoProvider.get() as NotificationDao
                NotificationRepository(notificationApi, notificationDao)
            }

            50 -> {
                (this.retrofitProvider.get() as Retrofit).create(NotificationApi::class.java)
            }

            51 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val notificationDao = database.notificationDao()
                ProvisionChecks.requireProvided(notificationDao)
                notificationDao
            }

            // Index 52 builds the weather repository; its API comes from the weather Retrofit of
            // index 54 instead of the main one.
            52 -> {
                val weatherApi = this.weatherApiProvider.get() as WeatherApi
                val weatherDao = this.weatherDaoProvider.get() as WeatherDao
                WeatherRepository(weatherApi, weatherDao)
            }

            53 -> {
                (this.weatherRetrofitProvider.get() as Retrofit).create(WeatherApi::class.java)
            }

            // Index 54 builds a second Retrofit on the weather HTTP client of index 55. It has a
            // single JSON converter factory and BaseUrls.weather; the ResponseAdapterFactory
            // registered in index 5 is not added here, so WeatherApi calls are set up differently
            // from the main APIs.
            54 -> {
                val client = this.weatherHttpClientProvider.get() as HttpClient
                val moshi = this.moshiProvider.get() as Moshi
                val builder = RetrofitBuilder(18)
                builder.client = client
                val converterFactory = JsonConverterFactory.create(moshi)
                (builder.factories as ArrayList<Any>).add(converterFactory)
                builder.baseUrl(BaseUrls.weather)
                builder.build()
            }

            // Index 55 builds an HTTP client whose only interceptor is the WeatherKit auth one.
            // Weather requests therefore carry none of the main client's interceptors,
            // authenticator or Bugsnag event listener.
            55 -> {
                val application = ContextUtils.getApplication(appModule.context)
                ProvisionChecks.requireProvided(application)
                val builder = HttpClientBuilder()
                val interceptor = WeatherKitAuthInterceptor(application)
                builder.interceptors.add(interceptor)
                HttpClient(builder)
            }

            56 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val weatherDao = database.weatherDao()
                ProvisionChecks.requireProvided(weatherDao)
                weatherDao
            }

            // Index 57 is built from the follower API alone, with no DAO.
            57 -> {
                val followerApi = this.followerApiProvider.get() as FollowerApi
                FollowerRepository(followerApi)
            }

            58 -> {
                (this.retrofitProvider.get() as Retrofit).create(FollowerApi::class.java)
            }

            // Index 59 is built from the GPS session DAO of index 60 alone, with no API.
            59 -> {
                val gpsSessionDao = this.gpsSessionDaoProvider.get() as GpsSessionDao
                GpsSessionRepository(gpsSessionDao)
            }

            60 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val gpsSessionDao = database.gpsSessionDao()
                ProvisionChecks.requireProvided(gpsSessionDao)
                gpsSessionDao
            }

            // Index 61 draws on two Retrofit instances: PassingApi comes from the main one (index
            // 63) and GpsPassingApi from the GPS one (index 64). It also takes the passing cache,
            // participant cache and GPS point DAOs.
            61 -> {
                val passingCacheDao = this.passingCacheDaoProvider.get() as PassingCacheDao
                val participantCacheDao = this.participantCacheDaoProvider.get() as ParticipantCacheDao
                val gpsPointDao = this.gpsPointDaoProvider.get() as GpsPointDao
                val passingApi = this.passingApiProvider.get() as PassingApi
                val gpsPassingApi = this.gpsPassingApiProvider.get() as GpsPassingApi
                LivePassingSyncer(passingCacheDao, participantCacheDao, gpsPointDao, passingApi, gpsPassingApi)
            }

            62 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val gpsPointDao = database.gpsPointDao()
                ProvisionChecks.requireProvided(gpsPointDao)
                gpsPointDao
            }

            63 -> {
                (this.retrofitProvider.get() as Retrofit).create(PassingApi::class.java)
            }

            64 -> {
                (this.gpsRetrofitProvider.get() as Retrofit).create(GpsPassingApi::class.java)
            }

            // Index 65 is the GPS Retrofit. It reuses the main HTTP client of index 6, so it keeps
            // that client's interceptors, authenticator and event listener. However, it registers
            // only one converter factory, no ResponseAdapterFactory, and points at BaseUrls.gps.
            65 -> {
                val client = this.httpClientProvider.get() as HttpClient
                val moshi = this.moshiProvider.get() as Moshi
                val builder = RetrofitBuilder(18)
                builder.client = client
                val converterFactory = JsonConverterFactory.create(moshi)
                (builder.factories as ArrayList<Any>).add(converterFactory)
                builder.baseUrl(BaseUrls.gps)
                builder.build()
            }

            // Index 66 combines the push token API with the ConfigBridge of index 1.
            66 -> {
                val pushTokenApi = this.pushTokenApiProvider.get() as PushTokenApi
                val configBridge = this.configBridgeProvider.get() as ConfigBridge
                PushTokenSyncConfig(pushTokenApi, configBridge)
            }

            67 -> {
                (this.retrofitProvider.get() as Retrofit).create(PushTokenApi::class.java)
            }

            // Index 68 shares the profile DAO with the profile repository of index 18, so both
            // read and write the same table accessor.
            68 -> {
                val eventSettingsApi = this.eventSettingsApiProvider.get() as EventSettingsApi
                val profileDao = this.profileDaoProvider.get() as ProfileDao
                SettingsRepository(eventSettingsApi, profileDao)
            }

            69 -> {
                (this.retrofitProvider.get() as Retrofit).create(EventSettingsApi::class.java)
            }

            // Index 70 wraps the Auth plugin resolved by index 71.
            70 -> {
                val auth = this.authProvider.get() as Auth
                AuthRepository(auth)
            }

            // Index 71 casts the client to SupabaseClientImpl, which holds because index 33 builds
            // that class, then looks up Auth by its key among the installed plugins. The
            // conditional cast yields null both when nothing is installed under the key and when
            // the entry has another type. Either case throws an IllegalStateException, so removing
            // the Auth install in index 33 makes any request for Auth or AuthRepository throw.
            71 -> {
                val supabaseClient = this.supabaseClientProvider.get() as SupabaseClient
                val pluginManager = (supabaseClient as SupabaseClientImpl).pluginManager
                val installedPlugins = pluginManager.installedPlugins
                val key = Auth.KEY
                val auth = installedPlugins[key] as? Auth
                if (auth == null) {
                    throw IllegalStateException(
                        "Plugin $key not installed or not of type ${Auth::class.simpleName}. " +
                            "Consider installing ${Auth::class.simpleName} within your SupabaseClientBuilder",
                    )
                }
                auth
            }

            // Index 72 gives the GPS ping repository the Supabase client directly along with the
            // shared Moshi, the event details DAO of index 73 and the participant cache DAO.
            72 -> {
                val moshi = this.moshiProvider.get() as Moshi
                val supabaseClient = this.supabaseClientProvider.get() as SupabaseClient
                val eventDetailsDao = this.eventDetailsDaoProvider.get() as EventDetailsDao
                val participantCacheDao = this.participantCacheDaoProvider.get() as ParticipantCacheDao
                GpsPingRepository(moshi, supabaseClient, eventDetailsDao, participantCacheDao)
            }

            73 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val eventDetailsDao = database.eventDetailsDao()
                ProvisionChecks.requireProvided(eventDetailsDao)
                eventDetailsDao
            }

            // Index 74 takes the timeline DAO of index 75 and the timeline API of index 76, in
            // that order.
            74 -> {
                val timelineDao = this.timelineDaoProvider.get() as TimelineDao
                val timelineApi = this.timelineApiProvider.get() as TimelineApi
                TimelineRepository(timelineDao, timelineApi)
            }

            75 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val timelineDao = database.timelineDao()
                ProvisionChecks.requireProvided(timelineDao)
                timelineDao
            }

            76 -> {
                (this.retrofitProvider.get() as Retrofit).create(TimelineApi::class.java)
            }

            // Index 77 gives the ranking repository the ranking API, three ranking DAOs from the
            // same database (indices 79 to 81) and the participant cache DAO.
            77 -> {
                val rankingApi = this.rankingApiProvider.get() as RankingApi
                val rankingDao = this.rankingDaoProvider.get() as RankingDao
                val rankingCacheDao = this.rankingCacheDaoProvider.get() as RankingCacheDao
                val rankingFilterDao = this.rankingFilterDaoProvider.get() as RankingFilterDao
                val participantCacheDao = this.participantCacheDaoProvider.get() as ParticipantCacheDao
                RankingRepository(rankingApi, rankingDao, rankingCacheDao, rankingFilterDao, participantCacheDao)
            }

            78 -> {
                (this.retrofitProvider.get() as Retrofit).create(RankingApi::class.java)
            }

            79 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val rankingDao = database.rankingDao()
                ProvisionChecks.requireProvided(rankingDao)
                rankingDao
            }

            80 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val rankingCacheDao = database.rankingCacheDao()
                ProvisionChecks.requireProvided(rankingCacheDao)
                rankingCacheDao
            }

            81 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val rankingFilterDao = database.rankingFilterDao()
                ProvisionChecks.requireProvided(rankingFilterDao)
                rankingFilterDao
            }

            // Index 82 pairs the sponsor API with the sponsor DAO of index 84.
            82 -> {
                val sponsorApi = this.sponsorApiProvider.get() as SponsorApi
                val sponsorDao = this.sponsorDaoProvider.get() as SponsorDao
                SponsorRepository(sponsorApi, sponsorDao)
            }

            83 -> {
                (this.retrofitProvider.get() as Retrofit).create(SponsorApi::class.java)
            }

            84 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val sponsorDao = database.sponsorDao()
                ProvisionChecks.requireProvided(sponsorDao)
                sponsorDao
            }

            // Index 85 is built from the selfie API alone, with no DAO.
            85 -> {
                val selfieApi = this.selfieApiProvider.get() as SelfieApi
                SelfieRepository(selfieApi)
            }

            86 -> {
                (this.retrofitProvider.get() as Retrofit).create(SelfieApi::class.java)
            }

            // Index 87 builds the timetable repository from the program API of index 88 and the
            // program DAO of index 89.
            87 -> {
                val programApi = this.programApiProvider.get() as ProgramApi
                val programDao = this.programDaoProvider.get() as ProgramDao
                TimetableRepository(programApi, programDao)
            }

            88 -> {
                (this.retrofitProvider.get() as Retrofit).create(ProgramApi::class.java)
            }

            89 -> {
                val database = this.eventDatabaseProvider.get() as EventDatabase
                val programDao = database.programDao()
                ProvisionChecks.requireProvided(programDao)
                programDao
            }

            else -> throw AssertionError(id)
        }
    } as T
}
