package injection

import app.analytics.FirebaseEventLogger
import app.api.ApiService
import app.app.component.BaseUrls
import app.billing.PlusPaymentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.profile.RoleSelectionTracker
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigBridge
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2
import modules.AppModule
import monitoring.HttpTracingPlugin
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi

/**
 * The application's component (Hilt's SingletonC), written by hand as no annotation processor runs
 * here. It holds one shared instance of each binding the application reads, created on first use,
 * and builds the retained component of each activity.
 */
class SingletonComponentImpl(@JvmField val appModule: AppModule) : EventApplicationInjector, ob.c_2 {

    /** The app's Moshi (app.api.ApiMoshi: the adapters of its REST payloads and cache columns). */
    @JvmField
    val moshiProvider: Provider<Moshi> = DoubleCheck.provider(Provider { app.api.ApiMoshi.moshi })

    @JvmField
    val configBridgeProvider: Provider<ConfigBridge> = DoubleCheck.provider(Provider { ConfigBridge() })

    @JvmField
    val bugsnagOkHttpPluginProvider: Provider<HttpTracingPlugin> =
        DoubleCheck.provider(Provider { HttpTracingPlugin() })

    /** Firebase Analytics of the application, behind the app's event logger. */
    @JvmField
    val eventLoggerProvider: Provider<FirebaseEventLogger> = DoubleCheck.provider(Provider {
        FirebaseEventLogger(FirebaseAnalytics.getInstance(appModule.context))
    })

    /** The in-app payments API of the main REST server ([BaseUrls.api]). */
    @JvmField
    val paymentsApiProvider: Provider<ApiService> = DoubleCheck.provider(Provider {
        Retrofit.Builder()
            .baseUrl(BaseUrls.api)
            .addConverterFactory(MoshiConverterFactory.create(moshiProvider.get()))
            .build()
            .create(ApiService::class.java)
    })

    /** The Plus purchases manager; its payment events go through the app's event logger. */
    @JvmField
    val sessionManagerProvider: Provider<PlusPaymentManager> = DoubleCheck.provider(Provider {
        PlusPaymentManager(appModule.context, paymentsApiProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
    })

    /** The sport filter the main shell's navigation bridge reads (its `configBridge`). */
    @JvmField
    val sportFilterStateProvider: Provider<sports.SportFilterState> =
        DoubleCheck.provider(Provider { sports.SportFilterState() })

    /**
     * The view models built with their dependencies (Hilt's view-model map), by class: each entry
     * makes one from the view model's saved-state handle with the bindings above. The Hilt
     * view-model factories of activities, fragments and nav-graph scopes look a class up here and
     * hand any other class to the default factory. Parts append their entries (a `// PN` line
     * above each).
     */
    @JvmField
    val viewModelProviders: Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
        // The timeline closure's view models (landed together with TimelineFragment)
        app.filter.FilterViewModel::class.java to { _ ->
            app.filter.FilterViewModel(rankingRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.replay.RaceReplayViewModel::class.java to { handle ->
            app.replay.RaceReplayViewModel(
                handle, participantRepositoryProvider.get(), livePassingSyncerProvider.get(), raceRepositoryProvider.get(),
                app.render.MapState(), app.mapping.ReplayMapper(participantRepositoryProvider.get()),
            )
        },
        app.detail.ShareViewModel::class.java to { _ ->
            app.detail.ShareViewModel(
                appModule.context.applicationContext as android.app.Application, profileRepositoryProvider.get(),
                participantRepositoryProvider.get(), raceRepositoryProvider.get(), eventRepositoryProvider.get(),
                timelineRepositoryProvider.get(),
            )
        },
        app.settings.SettingsViewModel::class.java to { _ ->
            app.settings.SettingsViewModel(profileRepositoryProvider.get(), settingsRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.settings.pincode.PinCodeViewModel::class.java to { _ -> app.settings.pincode.PinCodeViewModel(profileRepositoryProvider.get()) },
        app.profile3.ProfileViewModel::class.java to { _ ->
            app.profile3.ProfileViewModel(profileRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.profile2.ProfileViewModel::class.java to { _ ->
            app.profile2.ProfileViewModel(profileRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.ranking.RankingViewModel::class.java to { handle ->
            app.ranking.RankingViewModel(handle, raceRepositoryProvider.get(), rankingRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.ranking.SearchRankingViewModel::class.java to { _ ->
            app.ranking.SearchRankingViewModel(rankingRepositoryProvider.get(), raceRepositoryProvider.get())
        },
        app.notifications.NotificationsViewModel::class.java to { _ ->
            app.notifications.NotificationsViewModel(notificationRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.eventdetail.listeners.EventDetailViewModel::class.java to { _ ->
            app.eventdetail.listeners.EventDetailViewModel(
                eventRepositoryProvider.get(), participantRepositoryProvider.get(), raceRepositoryProvider.get(),
                RoleSelectionTracker(eventLoggerProvider.get(), 0),
            )
        },
        app.events.list.EventFilterViewModel::class.java to { _ ->
            app.events.list.EventFilterViewModel(eventRepositoryProvider.get(), eventFilterRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.participants.ParticipantsViewModel::class.java to { _ -> app.participants.ParticipantsViewModel(participantRepositoryProvider.get()) },
        tracking.TrackingViewModel::class.java to { _ ->
            // The own race's pause, resume and finish passings; the resume restarts the GPS session (LiveTrackingSource kind 1)
            val passingSubmitter = { app.passing.PassingSubmitter(livePassingSyncerProvider.get(), gpsSessionRepositoryProvider.get(), participantRepositoryProvider.get(), profileRepositoryProvider.get()) }
            tracking.TrackingViewModel(
                participantRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0), raceRepositoryProvider.get(), gpsSessionRepositoryProvider.get(),
                passingSubmitter(), passingSubmitter(), passingSubmitter(), app.passing.LiveTrackingSource(gpsSessionRepositoryProvider.get(), participantRepositoryProvider.get(), 1),
            )
        },
        eventsearch.SearchEventsViewModel::class.java to { _ -> eventsearch.SearchEventsViewModel(eventRepositoryProvider.get()) },
        app.profile.startnumber.ProfileRoleViewModel::class.java to { _ ->
            app.profile.startnumber.ProfileRoleViewModel(profileRepositoryProvider.get(), settingsRepositoryProvider.get())
        },
        app.onboarding2.ProfileRoleViewModel::class.java to { _ -> app.onboarding2.ProfileRoleViewModel(RoleSelectionTracker(eventLoggerProvider.get(), 0)) },
        // The setup steps' shared view model (the role and start number steps, the privacy step)
        app.profile.startnumber.ProfileSetupViewModel::class.java to { handle ->
            app.profile.startnumber.ProfileSetupViewModel(handle, profileRepositoryProvider.get())
        },
        // The setup's photo step (ProfileSetupImageFragment)
        app.profile.startnumber.ProfileImageViewModel::class.java to { handle ->
            app.profile.startnumber.ProfileImageViewModel(handle, profileRepositoryProvider.get())
        },
        // The onboarding name step (OnboardingAnonymousNameFragment).
        onboarding.OnboardingNameViewModel::class.java to { handle ->
            onboarding.OnboardingNameViewModel(handle, settingsRepositoryProvider.get())
        },
        // The main shell's view model (MainActivity's, and its screens' activityViewModels).
        app.event.tasks.StartupViewModel::class.java to { handle ->
            app.event.tasks.StartupViewModel(
                appModule.context as android.app.Application, handle, pushTokenSyncConfigProvider.get(),
                profileRepositoryProvider.get(), participantsRepositoryProvider.get(), eventRepositoryProvider.get(),
                notificationRepositoryProvider.get(), settingsRepositoryProvider.get(), gpsSessionRepositoryProvider.get(),
                authWrapperProvider.get(), gpsPingRepositoryProvider.get(), passingSessionManagerProvider.get(),
                startupEventResolverProvider.get(), moshiProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0),
            )
        },
        app.circuitbreaker.CircuitBreakerViewModel::class.java to { _ ->
            app.circuitbreaker.CircuitBreakerViewModel(RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.racelist.RaceListViewModel::class.java to { handle ->
            app.racelist.RaceListViewModel(handle, raceRepositoryProvider.get())
        },
        events.overview.EventOverviewViewModel::class.java to { _ ->
            events.overview.EventOverviewViewModel(
                eventRepositoryProvider.get(), profileRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 15),
            )
        },
        app.savedevents.SavedEventsViewModel::class.java to { _ ->
            app.savedevents.SavedEventsViewModel(eventRepositoryProvider.get())
        },
        eventfilter.EventFilterViewModel::class.java to { _ ->
            eventfilter.EventFilterViewModel(eventFilterRepositoryProvider.get(), eventRepositoryProvider.get())
        },
        contact.ContactViewModel::class.java to { _ ->
            contact.ContactViewModel(contactRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        program.ProgramViewModel::class.java to { _ ->
            program.ProgramViewModel(raceRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 13))
        },
        app.shortcut.ShortcutListViewModel::class.java to { _ ->
            app.shortcut.ShortcutListViewModel(shortcutRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.shortcut.ShortcutDetailViewModel::class.java to { handle ->
            app.shortcut.ShortcutDetailViewModel(handle, shortcutRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 29))
        },
        pincode.FollowPinCodeViewModel::class.java to { _ ->
            pincode.FollowPinCodeViewModel(participantsRepositoryProvider.get())
        },
        ui.following.FollowingViewModel::class.java to { _ ->
            ui.following.FollowingViewModel(participantsRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        scanqr.ScanQrViewModel::class.java to { _ ->
            scanqr.ScanQrViewModel(participantsRepositoryProvider.get(), moshiProvider.get())
        },
        app.participants.ParticipantsViewModel2::class.java to { _ ->
            app.participants.ParticipantsViewModel2(
                raceRepositoryProvider.get(), participantsRepositoryProvider.get(), profileRepositoryProvider.get(),
                RoleSelectionTracker(eventLoggerProvider.get(), 1),
            )
        },
        app.zenmevex.ZenmeVexViewModel::class.java to { handle ->
            app.zenmevex.ZenmeVexViewModel(selfieRepositoryProvider.get(), handle, appModule.context)
        },
        followers.FollowersViewModel::class.java to { _ ->
            followers.FollowersViewModel(followerRepositoryProvider.get())
        },
        ui.racefinish.ParticipantsViewModel::class.java to { _ ->
            ui.racefinish.ParticipantsViewModel(participantsRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        selfie.SelfieViewModel::class.java to { _ ->
            selfie.SelfieViewModel(selfieRepositoryProvider.get(), participantsRepositoryProvider.get(), dispatchers.DispatcherProvider(), RoleSelectionTracker(eventLoggerProvider.get(), 21))
        },
        app.timeline.EventViewModel::class.java to { handle ->
            app.timeline.EventViewModel(
                handle, appModule.context.applicationContext as android.app.Application, sportFilterStateProvider.get(),
                eventRepositoryProvider.get(), timelineRepositoryProvider.get(), participantsRepositoryProvider.get(),
                notificationRepositoryProvider.get(), profileRepositoryProvider.get(), settingsRepositoryProvider.get(),
                RoleSelectionTracker(eventLoggerProvider.get(), 0)
            )
        },
        // The timetable screen's view models (TimetableFragment, scoped to its parent).
        app.dispatch3.JalnoRexViewModel::class.java to { _ ->
            app.dispatch3.JalnoRexViewModel(
                appModule.context, raceRepositoryProvider.get(), timetableRepositoryProvider.get(),
                RoleSelectionTracker(eventLoggerProvider.get(), 0),
            )
        },
        // The live tracking map's view model (TrackingMapFragment.viewModel): race, participants, POIs, weather, elevation.
        tracking.TrackingViewModel2::class.java to { handle ->
            tracking.TrackingViewModel2(
                handle, appModule.context, profileRepositoryProvider.get(), participantsRepositoryProvider.get(),
                raceRepositoryProvider.get(), livePassingSyncerProvider.get(), weatherRepositoryProvider.get(), map.MapController(),
                elevationRepositoryProvider.get(), gpsPingRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0),
            )
        },
        // The route map's view model (RouteMapFragment).
        routemap.RouteMapViewModel::class.java to { _ ->
            routemap.RouteMapViewModel(appModule.context, raceRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0), weatherRepositoryProvider.get())
        },
        app.dispatch3.ElevationViewModel::class.java to { handle ->
            app.dispatch3.ElevationViewModel(handle, elevationRepositoryProvider.get(), participantsRepositoryProvider.get())
        },
        // The race detail sheet's view model (JalnoRexBottomSheetFragment): the race's points of interest.
        jalnorex.JalnoRexViewModel::class.java to { handle ->
            jalnorex.JalnoRexViewModel(handle, raceRepositoryProvider.get())
        },
        // The compare-to screens' view model (category, event, favourites, Tracx): the race's ranking and the selected participant.
        selection.CompareSelectionViewModel::class.java to { handle ->
            selection.CompareSelectionViewModel(handle, participantsRepositoryProvider.get(), rankingRepositoryProvider.get())
        },
        // The compare screen's view model (CompareFragment).
        compare.CompareViewModel::class.java to { handle ->
            compare.CompareViewModel(handle, participantsRepositoryProvider.get(), raceRepositoryProvider.get())
        },
        // The Plus subscribe screen's view model (TracxPlusSubscribeFragment); the store answers through PlusPaymentManager.
        app.billing.ui.SubscribeViewModel::class.java to { _ ->
            app.billing.ui.SubscribeViewModel(
                appModule.context.applicationContext as android.app.Application, sessionManagerProvider.get(),
                RoleSelectionTracker(eventLoggerProvider.get(), 0),
            )
        },
        // The start-number screens (ProfileSetupStartNumberFragment, ProfileStartNumberBottomSheetFragment).
        app.profile.startnumber2.StartNumberViewModel::class.java to { _ ->
            app.profile.startnumber2.StartNumberViewModel(profileRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        // The profile setup's role step (ProfileSetupRoleFragment); the role is saved through the profile repository.
        profilesetup.ProfileSetupRoleViewModel::class.java to { _ ->
            profilesetup.ProfileSetupRoleViewModel(profileRepositoryProvider.get())
        },
        // The profile setup's share-profile step (ProfileSetupShareProfileFragment).
        profilesetup.ProfileSetupShareProfileViewModel::class.java to { handle ->
            profilesetup.ProfileSetupShareProfileViewModel(handle, profileRepositoryProvider.get())
        },
        // The e-mail validation screen (EmailValidationFragment); the sign-in service's repository is Koin's.
        emailvalidation.EmailValidationViewModel::class.java to { handle ->
            emailvalidation.EmailValidationViewModel(handle, org.koin.core.context.GlobalContext.get().get<app.auth3.AuthRepository>())
        },
        // The profile setup's notifications step (ProfileSetupNotificationsFragment); its check saves through the profile repository.
        app.profile.startnumber.SharedStateViewModel::class.java to { _ ->
            app.profile.startnumber.SharedStateViewModel(profileRepositoryProvider.get())
        },
        // The explore hub's view model (ExploreFragment): contact, header, weather, races, events, unread count, shortcuts.
        app.explore.WeatherViewModel::class.java to { _ ->
            app.explore.WeatherViewModel(
                eventRepositoryProvider.get(), contactRepositoryProvider.get(), raceRepositoryProvider.get(),
                shortcutRepositoryProvider.get(), notificationRepositoryProvider.get(), profileRepositoryProvider.get(),
                weatherRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0),
            )
        },
        app.weather.WeatherForecastViewModel::class.java to { handle ->
            app.weather.WeatherForecastViewModel(handle, appModule.context.applicationContext as android.app.Application, weatherRepositoryProvider.get())
        },
        app.weather2.WeatherViewModel::class.java to { handle -> app.weather2.WeatherViewModel(handle, weatherRepositoryProvider.get()) },
        app.article.ArticleViewModel::class.java to { handle ->
            app.article.ArticleViewModel(handle, articleRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.participants2.SponsorViewModel::class.java to { _ ->
            app.participants2.SponsorViewModel(sponsorRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        app.newsletter.NewsletterViewModel::class.java to { handle ->
            app.newsletter.NewsletterViewModel(handle, profileRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        // The race-finish dialog (RaceFinishDialogFragment).
        racefinish.RaceFinishDetailsViewModel::class.java to { _ ->
            racefinish.RaceFinishDetailsViewModel(participantsRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
        // The participant detail sheet (ParticipantDetailBottomSheetFragment and its before/during/after children).
        participant.detail.ParticipantDetailViewModel::class.java to { handle ->
            participant.detail.ParticipantDetailViewModel(
                handle, appModule.context.applicationContext as android.app.Application, profileRepositoryProvider.get(),
                participantsRepositoryProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0),
                apiRetrofitProvider.get().create(api.InAppPaymentsApi::class.java), livePassingSyncerProvider.get(),
                raceRepositoryProvider.get(), gpsPingRepositoryProvider.get(), map.MapController(),
            )
        },
        // The country picker (CountryListFragment) and the events map (EventsFilterMapFragment).
        country.CountryViewModel::class.java to { _ ->
            country.CountryViewModel(app.sync.CountryRepository(apiRetrofitProvider.get().create(app.api.CountryApi::class.java)))
        },
        minofen.EventsFilterMapViewModel::class.java to { handle ->
            minofen.EventsFilterMapViewModel(handle, eventRepositoryProvider.get(), eventFilterRepositoryProvider.get())
        },
        // The profile's QR code sheet (ProfileQrBottomSheetFragment); the app's Moshi writes the QR payload.
        app.profile.qr.ProfileQrViewModel::class.java to { _ ->
            app.profile.qr.ProfileQrViewModel(moshiProvider.get(), RoleSelectionTracker(eventLoggerProvider.get(), 0))
        },
    )

    override fun retainedComponent(holder: l_2): Any = ActivityRetainedComponentImpl(this, holder)
    /** The Retrofit of the main REST server ([BaseUrls.api]) with the app's Moshi. */
    @JvmField
    val apiRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(Provider {
        val moshi = moshiProvider.get()
        // The converters in the order app.app.component.ProviderFactory (binding 5) adds them: the
        // response envelopes, the model bodies, the paged bodies (pagination next to the items),
        // then plain Moshi.
        Retrofit.Builder()
            .baseUrl(BaseUrls.api)
            // Every call carries the app's ApplicationId header, as ProviderFactory's client (binding 6) adds it.
            .client(okhttp3.OkHttpClient.Builder().addInterceptor(app.network.ApplicationIdInterceptor()).build())
            .addConverterFactory(app.json.ResponseAdapterFactory(0))
            .addConverterFactory(app.json.ModelAdapterFactory(moshi, 0))
            .addConverterFactory(app.json.ModelAdapterFactory(moshi))
            .addConverterFactory(app.json.ModelAdapterFactory.of(moshi))
            .build()
    })

    /** The app's event database (the event schema; nu.veldezo.event_core.data.db.EventDatabase, opened once). */
    @JvmField
    val eventDatabaseProvider: Provider<nu.veldezo.event_core.data.db.EventDatabase> = DoubleCheck.provider(Provider {
        nu.veldezo.event_core.data.db.EventDatabase.create(appModule.context)
    })

    @JvmField
    val eventApiProvider: Provider<app.api.EventApi> = DoubleCheck.provider(Provider {
        apiRetrofitProvider.get().create(app.api.EventApi::class.java)
    })

    @JvmField
    val eventRepositoryProvider: Provider<app.sync.EventRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.EventRepository(
            eventApiProvider.get(), database.eventDao(), database.cacheDao(), database.favouriteDao(), app.api.ApiMoshi.moshi,
        )
    })

    @JvmField
    val participantApiProvider: Provider<app.api.ParticipantApi> =
        DoubleCheck.provider(Provider { apiRetrofitProvider.get().create(app.api.ParticipantApi::class.java) })

    @JvmField
    val profileApiProvider: Provider<app.api.ProfileApi> =
        DoubleCheck.provider(Provider { apiRetrofitProvider.get().create(app.api.ProfileApi::class.java) })

    @JvmField
    val notificationApiProvider: Provider<app.api.NotificationApi> =
        DoubleCheck.provider(Provider { apiRetrofitProvider.get().create(app.api.NotificationApi::class.java) })

    @JvmField
    val eventSettingsApiProvider: Provider<app.api.EventSettingsApi> =
        DoubleCheck.provider(Provider { apiRetrofitProvider.get().create(app.api.EventSettingsApi::class.java) })

    @JvmField
    val pushTokenApiProvider: Provider<app.api.PushTokenApi> =
        DoubleCheck.provider(Provider { apiRetrofitProvider.get().create(app.api.PushTokenApi::class.java) })

    @JvmField
    val profileRepositoryProvider: Provider<app.sync.ProfileRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.ProfileRepository(
            profileApiProvider.get(), database.profileDao(), database.participantDao(), database.settingsDao(), eventLoggerProvider.get(),
        )
    })

    @JvmField
    val participantsRepositoryProvider: Provider<app.sync.ParticipantRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.ParticipantRepository(
            participantApiProvider.get(), database.participantDao(), database.splitsDao(), database.participantMellaRelStatsDao(),
            database.passingDao(),
        )
    })

    @JvmField
    val notificationRepositoryProvider: Provider<app.sync.NotificationRepository> = DoubleCheck.provider(Provider {
        app.sync.NotificationRepository(notificationApiProvider.get(), eventDatabaseProvider.get().notificationDao())
    })

    @JvmField
    val settingsRepositoryProvider: Provider<app.sync.SettingsRepository> = DoubleCheck.provider(Provider {
        app.sync.SettingsRepository(eventSettingsApiProvider.get(), eventDatabaseProvider.get().settingsDao())
    })

    /** The push-token registration ([PushTokenSyncConfig] of the app's sport filter state). */
    @JvmField
    val pushTokenSyncConfigProvider: Provider<app.sync.PushTokenSyncConfig> = DoubleCheck.provider(Provider {
        app.sync.PushTokenSyncConfig(pushTokenApiProvider.get(), sportFilterStateProvider.get())
    })

    /** The Supabase client of the project at [BaseUrls.supabase], with its Auth plugin. */
    @JvmField
    val supabaseClientProvider: Provider<io.github.jan.supabase.SupabaseClient> = DoubleCheck.provider(Provider {
        io.github.jan.supabase.createSupabaseClient(BaseUrls.supabase, BaseUrls.supabaseKey) {
            defaultSerializer = converter.MoshiSerializer(app.api.ApiMoshi.moshi, 3)
            install(io.github.jan.supabase.auth.Auth)
            install(io.github.jan.supabase.postgrest.Postgrest)
            // The elevation profiles (storage files and the fetch-elevation-data function)
            install(io.github.jan.supabase.storage.Storage)
            install(io.github.jan.supabase.functions.Functions)
            // The gps_pings rows' changes (GpsPingRepository.observeGpsPings)
            install(io.github.jan.supabase.realtime.Realtime)
        }
    })

    @JvmField
    val authWrapperProvider: Provider<auth.AuthWrapper> = DoubleCheck.provider(Provider {
        auth.AuthWrapper(supabaseClientProvider.get().pluginManager.getPlugin(io.github.jan.supabase.auth.Auth))
    })

    /** The participants' repository under the name the view-model providers read it by. */
    @JvmField
    val participantRepositoryProvider: Provider<app.sync.ParticipantRepository> = participantsRepositoryProvider

    @JvmField
    val gpsPingRepositoryProvider: Provider<app.sync.GpsPingRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.GpsPingRepository(app.api.ApiMoshi.moshi, supabaseClientProvider.get(), database.gpsPingDao(), database.participantDao())
    })

    @JvmField
    val timelineRepositoryProvider: Provider<app.sync.TimelineRepository> = DoubleCheck.provider(Provider {
        app.sync.TimelineRepository(eventDatabaseProvider.get().timelineDao(), apiRetrofitProvider.get().create(app.api.TimelineApi::class.java))
    })

    @JvmField
    val raceRepositoryProvider: Provider<app.sync.RaceRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.RaceRepository(apiRetrofitProvider.get().create(app.api.RaceApi::class.java), database.raceDao(), database.poiDao())
    })

    @JvmField
    val rankingRepositoryProvider: Provider<app.sync.RankingRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.RankingRepository(
            apiRetrofitProvider.get().create(app.api.RankingApi::class.java), database.rankingsDao(), database.rankingsCacheDao(),
            database.rankingFilterDao(), database.participantDao(),
        )
    })

    @JvmField
    val contactRepositoryProvider: Provider<app.sync.ContactRepository> = DoubleCheck.provider(Provider {
        app.sync.ContactRepository(apiRetrofitProvider.get().create(app.api.ContactApi::class.java), eventDatabaseProvider.get().contactInfoDao())
    })

    @JvmField
    val sponsorRepositoryProvider: Provider<app.sync.SponsorRepository> = DoubleCheck.provider(Provider {
        app.sync.SponsorRepository(apiRetrofitProvider.get().create(app.api.SponsorApi::class.java), eventDatabaseProvider.get().sponsorDao())
    })

    /** Works out the first screen at the start: the selected event (fetched and set), or the overview. */
    @JvmField
    val startupEventResolverProvider: Provider<app.passing.StartupEventResolver> = Provider {
        app.passing.StartupEventResolver(eventRepositoryProvider.get(), sportFilterStateProvider.get())
    }

    /** Drops the previous account's stored data when another account signs in (app.passing.SessionManager). */
    @JvmField
    val passingSessionManagerProvider: Provider<app.passing.SessionManager> = Provider {
        app.passing.SessionManager(
            profileRepositoryProvider.get(), timelineRepositoryProvider.get(), raceRepositoryProvider.get(),
            participantRepositoryProvider.get(), rankingRepositoryProvider.get(), notificationRepositoryProvider.get(),
            contactRepositoryProvider.get(), sponsorRepositoryProvider.get(),
        )
    }

    /** The live passings of the followed participants, and the GPS service's passing upload ([BaseUrls.gps]). */
    @JvmField
    val livePassingSyncerProvider: Provider<app.sync.LivePassingSyncer> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        val gpsRetrofit = apiRetrofitProvider.get().newBuilder().baseUrl(BaseUrls.gps).build()
        app.sync.LivePassingSyncer(
            database.passingDao(), database.participantDao(), apiRetrofitProvider.get().create(app.api.PassingApi::class.java),
            gpsRetrofit.create(app.api.GpsPassingApi::class.java),
        )
    })

    /** The selfie endpoints of the main REST server. */
    @JvmField
    val selfieApiProvider: Provider<app.api.SelfieApi> =
        DoubleCheck.provider(Provider { apiRetrofitProvider.get().create(app.api.SelfieApi::class.java) })

    /** The followers of the user's profile (the follower endpoints of the main REST server). */
    @JvmField
    val followerRepositoryProvider: Provider<app.sync.FollowerRepository> =
        DoubleCheck.provider(Provider { app.sync.FollowerRepository(apiRetrofitProvider.get().create(app.api.FollowerApi::class.java)) })

    @JvmField
    val selfieRepositoryProvider: Provider<app.sync.SelfieRepository> =
        DoubleCheck.provider(Provider { app.sync.SelfieRepository(selfieApiProvider.get()) })

    /** The own GPS tracking session (app.sync.GpsSessionRepository, StartupViewModel's NodeChain). */
    @JvmField
    val gpsSessionRepositoryProvider: Provider<app.sync.GpsSessionRepository> =
        DoubleCheck.provider(Provider { app.sync.GpsSessionRepository(eventDatabaseProvider.get().liveTrackingDao()) })

    /** The live passings table (dao.PassingDao), where the push service stores a passing that came in by push. */
    @JvmField
    val livePassingDaoProvider: Provider<dao.PassingDao> =
        DoubleCheck.provider(Provider { eventDatabaseProvider.get().passingDao() })

    /** Articles of the main REST server, kept in the event database. */
    @JvmField
    val articleRepositoryProvider: Provider<app.sync.ArticleRepository> = DoubleCheck.provider(Provider {
        app.sync.ArticleRepository(apiRetrofitProvider.get().create(app.api.ArticleApi::class.java), eventDatabaseProvider.get().articleDao())
    })

    /** The event's shortcuts (widgets endpoints of the main REST server), cached in the event database. */
    @JvmField
    val shortcutRepositoryProvider: Provider<app.sync.ShortcutRepository> = DoubleCheck.provider(Provider {
        val database = eventDatabaseProvider.get()
        app.sync.ShortcutRepository(database.shortcutDao(), database.shortcutDao(), apiRetrofitProvider.get().create(app.api.WidgetApi::class.java))
    })

    /** The event's programme (timetable), cached in the event database. */
    @JvmField
    val timetableRepositoryProvider: Provider<app.sync.TimetableRepository> = DoubleCheck.provider(Provider {
        app.sync.TimetableRepository(apiRetrofitProvider.get().create(app.api.ProgramApi::class.java), eventDatabaseProvider.get().timetableDao())
    })

    /** The saved filter of the events list. */
    @JvmField
    val eventFilterRepositoryProvider: Provider<app.sync.EventFilterRepository> = DoubleCheck.provider(Provider {
        app.sync.EventFilterRepository(eventDatabaseProvider.get().eventFilterDao())
    })

    /** Elevation profiles of the races: Supabase storage and function, cached in the event database. */
    @JvmField
    val elevationRepositoryProvider: Provider<auth.ElevationRepository> = DoubleCheck.provider(Provider {
        val supabase = supabaseClientProvider.get()
        val database = eventDatabaseProvider.get()
        auth.ElevationRepository(
            auth.SupabaseDecode(), supabase, supabase.pluginManager.getPlugin(io.github.jan.supabase.postgrest.Postgrest),
            supabase.pluginManager.getPlugin(io.github.jan.supabase.storage.Storage), database.elevationDao(), database.raceDao(),
            appModule.context.applicationContext,
        )
    })

    /** The analytics sender the route map's Hilt base reads. */
    @JvmField
    val analyticsSenderProvider: Provider<analytics.AnalyticsSender> = Provider { RoleSelectionTracker(eventLoggerProvider.get(), 0) }

    /**
     * The weather service's repository: its own Retrofit on [BaseUrls.weather] (no headers of the
     * main client) and the weather tables of the event schema (the event database file, opened as
     * nu.veldezo.event_core.data.db.EventDatabase, whose weather queries WeatherDatabase runs).
     */
    @JvmField
    val weatherRepositoryProvider: Provider<app.sync.WeatherRepository> = DoubleCheck.provider(Provider {
        val retrofit = Retrofit.Builder()
            .baseUrl(BaseUrls.weather)
            .addConverterFactory(app.json.ModelAdapterFactory.of(moshiProvider.get()))
            .build()
        val database = eventDatabaseProvider.get()
        app.sync.WeatherRepository(retrofit.create(app.api.WeatherApi::class.java), app.database.WeatherDatabase(database))
    })
}
