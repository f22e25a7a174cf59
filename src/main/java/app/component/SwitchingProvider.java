/*
 * Builds the object bound to a fixed integer id, so one Dagger Provider class can stand for 69
 * different types (ids 0 through 68). The id chosen at construction selects a branch in get, and
 * that branch calls new on the target class. The constructor arguments come from two sources:
 * repository, API and context providers on singletonImpl, and the handle plus a second
 * AppComponent reached through viewModelImpl. Nothing is cached here, so every get call returns a
 * new instance. The injected dependencies are whatever the underlying providers hand back, and an
 * unknown id ends in an AssertionError.
 */
package app.component;

import app.analytics.FirebaseEventLogger;
import android.app.Application;
import api.ShowApi;
import appcontext.ContextHelper;
import app.settings.appearance.AppearanceViewModel;
import app.article.ArticleViewModel;
import auth.AuthWrapper;
import auth.ElevationRepository;
import app.billing.PlusPaymentManager;
import app.circuitbreaker.CircuitBreakerViewModel;
import compare.ParticipantDetailViewModel;
import app.compare.StateHolder;
import contact.ContactViewModel;
import country.CountryViewModel;
import dagger.internal.Provider;
import defaults.ViewModelDefaults;
import app.eventdetail.listeners.EventDetailViewModel;
import app.dispatch3.ElevationViewModel;
import dispatch.ParticipantMarkerState;
import eventfilter.EventFilterStore;
import app.events.list.EventFilterViewModel;
import eventsearch.SearchEventsViewModel;
import explore.WeatherViewModel;
import app.settings2.FeaturesViewModel;
import app.filter.FilterViewModel;
import minofen.EventsFilterMapViewModel;
import followers.FollowersViewModel;
import ui.following.FollowingViewModel;
import json.JsonConverter;
import map.MapController;
import mapstate.MapState;
import app.newsletter.NewsletterViewModel;
import app.notifications.NotificationsViewModel;
import app.onboarding.OnboardingViewModel;
import onboarding.OnboardingNameViewModel;
import events.overview.EventOverviewViewModel;
import participants.ParticipantSearchViewModel;
import participants.ParticipantsViewModel;
import participantsync.ParticipantSyncer;
import app.passing.LiveTrackingSource;
import app.passing.PassingSubmitter;
import app.passing.SessionManager;
import app.passing.StartupEventResolver;
import app.settings.pincode.PinCodeViewModel;
import playback.ReplayPlaybackViewModel;
import privacy.PrivacyViewModel;
import profile.ProfileViewModel;
import app.profile.qr.ProfileQrViewModel;
import profilestartnumber.StartNumberViewModel;
import program.ProgramViewModel;
import racedetails.RaceDetailsViewModel;
import app.racelist.RaceListViewModel;
import racerank.RaceRankingDestination;
import racetracking.RaceTrackingViewModel;
import app.ranking.RankingViewModel;
import app.ranking.SearchRankingViewModel;
import replay.RaceReplayViewModel;
import app.savedevents.SavedEventsViewModel;
import scanqr.ScanQrViewModel;
import selfie.SelfieViewModel;
import app.zenmevex.ZenmeVexViewModel;
import app.settings.SettingsViewModel;
import app.detail.ShareViewModel;
import app.shortcut.ShortcutDetailViewModel;
import app.shortcut.ShortcutEventSender;
import app.shortcut.ShortcutListViewModel;
import app.participants2.SponsorViewModel;
import sports.SportFilterState;
import app.profile.startnumber.ProfileImageViewModel;
import startnumber.ProfileRoleSelectionViewModel;
import startnumber.ProfileRoleViewModel;
import app.profile.startnumber.ProfileSetupViewModel;
import app.profile.startnumber.ShareProfileViewModel;
import app.profile.startnumber.SharedStateViewModel;
import app.event.tasks.StartupViewModel;
import state.StateConfig;
import app.billing.ui.SubscribeViewModel;
import app.sync.ArticleRepository;
import app.sync.ContactRepository;
import app.sync.CountryRepository;
import app.sync.EventFilterRepository;
import app.sync.EventRepository;
import app.sync.FollowerRepository;
import app.sync.GpsPingRepository;
import app.sync.GpsSessionRepository;
import app.sync.LivePassingSyncer;
import app.sync.NotificationRepository;
import sync.ParticipantRepository;
import app.sync.ProfileRepository;
import app.sync.PushTokenSyncConfig;
import sync.RaceRepository;
import sync.RankingRepository;
import app.sync.SelfieRepository;
import app.sync.SettingsRepository;
import app.sync.ShortcutRepository;
import app.sync.SponsorRepository;
import app.sync.TimelineRepository;
import app.sync.TimetableRepository;
import app.sync.WeatherRepository;
import app.timeline.EventViewModel;
import tracking.TrackingMapViewModel;
import tracking.TrackingViewModel;
import app.profile.RoleSelectionTracker;
import viewbinding.ViewBindings;
import app.weather.WeatherForecastViewModel;

/** Creates the instance bound to the given provider id. */
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Main source of dependencies: most cases read repository, API and sync providers from it, and
     * appModule.context supplies the context that several cases pass on, either as is or converted
     * to an Application.
     */
    public final AppComponent singletonImpl;
    /**
     * Supplies two things: the handle that many constructors take as their first argument, and,
     * through its appComponent, the event logger and the providers used to assemble helper objects
     * such as SessionManager, PassingSubmitter, LiveTrackingSource and StartupEventResolver.
     */
    public final EventRefreshContinuation viewModelImpl;
    /**
     * Never changes after construction, and get switches on it, so a given SwitchingProvider
     * always produces the same type. Only 0 through 68 are handled.
     */
    public final int providerId;

    /**
     * Only stores references. No provider is called until get runs, so constructing one of these
     * resolves no dependencies.
     */
    public SwitchingProvider(AppComponent singletonImpl, EventRefreshContinuation viewModelImpl, int providerId) {
        this.singletonImpl = singletonImpl;
        this.viewModelImpl = viewModelImpl;
        this.providerId = providerId;
    }

    @Override
    public final T get() {
        // The (T) casts are unchecked because of type erasure. If a caller pairs an id with the
        // wrong type parameter, nothing fails here; a ClassCastException surfaces later, where the
        // caller uses the result. The explicit cast on each provider result assumes that provider
        // yields the named type.
        switch (this.providerId) {
            case 0:
                // A new RoleSelectionTracker is built for each view model from the event logger
                // and an int literal. The literal is not the provider id: case 0 passes 6 and case
                // 1 passes 7. Values also repeat across cases (5 in cases 19, 45 and 65; 25 in
                // cases 32 and 54). When editing a case, keep its literal as it is.
                return (T) new ArticleViewModel(this.viewModelImpl.handle, (ArticleRepository) this.singletonImpl.articleRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 6));

            case 1:
                return (T) new CircuitBreakerViewModel(new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 7));

            case 2:
                // Uses the same StateConfig(1, (byte) 0) arguments that case 42 passes to
                // ReplayPlaybackViewModel. Each call builds a separate StateConfig, so the two
                // never share one instance.
                return (T) new StateHolder(new StateConfig(1, (byte) 0));

            // Converts the module context to an Application and runs it through
            // ViewBindings.checkNotNull before use. This happens on every get call, not once.
            // Cases 20, 26, 59, 63, 66 and 68 repeat the same two steps.
            case 3: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                return (T) new RaceRankingDestination(this.viewModelImpl.handle, application, (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get());
            }

            case 4:
                // This is the imported compare.ParticipantDetailViewModel. Case 26 builds a
                // different class with the same simple name,
                // participantdetail.ParticipantDetailViewModel, and spells out its package to
                // avoid the clash with this import.
                return (T) new ParticipantDetailViewModel(this.viewModelImpl.handle, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get());

            case 5:
                return (T) new ContactViewModel((ContactRepository) this.singletonImpl.contactRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 9));

            case 6:
                return (T) new CountryViewModel((CountryRepository) this.singletonImpl.countryRepositoryProvider.get());

            case 7:
                // Arguments are positional: handle, then the elevation repository, then the
                // participant repository. Swapping two providers of different types would fail to
                // compile, but the order still has to match the constructor.
                return (T) new ElevationViewModel(this.viewModelImpl.handle, (ElevationRepository) this.singletonImpl.elevationRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get());

            case 8:
                // Takes no dependencies at all. The case exists only so that id 8 maps to a fresh
                // ViewModelDefaults.
                return (T) new ViewModelDefaults();

            case 9:
                // Combines three repositories with a tracker built from literal 11. The repository
                // order must match the EventDetailViewModel constructor exactly.
                return (T) new EventDetailViewModel((EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 11));

            case 10:
                // Cases 10, 11 and 12 all read eventFilterRepositoryProvider. Whether they receive
                // the same repository object depends on how that provider is scoped, which this
                // switch does not control.
                return (T) new EventFilterStore((EventFilterRepository) this.singletonImpl.eventFilterRepositoryProvider.get());

            case 11:
                return (T) new EventsFilterMapViewModel(this.viewModelImpl.handle, (EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (EventFilterRepository) this.singletonImpl.eventFilterRepositoryProvider.get());

            case 12:
                return (T) new EventFilterViewModel((EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (EventFilterRepository) this.singletonImpl.eventFilterRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 14));

            case 13:
                return (T) new EventOverviewViewModel((EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 15));

            case 14:
                // Builds explore.WeatherViewModel, which is distinct from
                // currentweather.WeatherViewModel in case 67. It takes seven repositories followed
                // by a tracker with literal 19, all passed in constructor order.
                return (T) new WeatherViewModel((EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (ContactRepository) this.singletonImpl.contactRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (ShortcutRepository) this.singletonImpl.shortcutRepositoryProvider.get(), (NotificationRepository) this.singletonImpl.notificationRepositoryProvider.get(), (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (WeatherRepository) this.singletonImpl.weatherRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 19));

            case 15:
                // Passes a ShortcutEventSender built with literal 1 instead of a
                // RoleSelectionTracker. Cases 60 and 62 build the same sender type with 0 and 2.
                return (T) new ParticipantsViewModel((RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), new ShortcutEventSender((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 1));

            case 16:
                // The only dependency is the participant repository. A new syncer is created on
                // each get call.
                return (T) new ParticipantSyncer((ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get());

            case 17:
                return (T) new FollowersViewModel((FollowerRepository) this.singletonImpl.followerRepositoryProvider.get());

            case 18:
                return (T) new FollowingViewModel((ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 20));

            case 19: {
                // Cached in a local because the helper objects below read many providers from
                // viewModelImpl's AppComponent, while the first three constructor arguments come
                // from singletonImpl.
                AppComponent appComponent = this.viewModelImpl.appComponent;
                // Argument order matters here. First come three PassingSubmitter instances built
                // with literals 1, 2 and 0, in that order. Then come two LiveTrackingSource
                // instances with 1 and 0, and finally the tracker with 5. Each helper calls get on
                // its providers separately, so whether the helpers share repository objects
                // depends on the providers' scoping.
                return (T) new TrackingViewModel((ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (GpsSessionRepository) this.singletonImpl.gpsSessionRepositoryProvider.get(), new PassingSubmitter((LivePassingSyncer) appComponent.livePassingSyncerProvider.get(), (GpsSessionRepository) appComponent.gpsSessionRepositoryProvider.get(), (ParticipantRepository) appComponent.participantRepositoryProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), 1), new PassingSubmitter((LivePassingSyncer) appComponent.livePassingSyncerProvider.get(), (GpsSessionRepository) appComponent.gpsSessionRepositoryProvider.get(), (ParticipantRepository) appComponent.participantRepositoryProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), 2), new PassingSubmitter((LivePassingSyncer) appComponent.livePassingSyncerProvider.get(), (GpsSessionRepository) appComponent.gpsSessionRepositoryProvider.get(), (ParticipantRepository) appComponent.participantRepositoryProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), 0), new LiveTrackingSource((GpsSessionRepository) appComponent.gpsSessionRepositoryProvider.get(), (ParticipantRepository) appComponent.participantRepositoryProvider.get(), 1), new LiveTrackingSource((GpsSessionRepository) appComponent.gpsSessionRepositoryProvider.get(), (ParticipantRepository) appComponent.participantRepositoryProvider.get(), 0), new RoleSelectionTracker((FirebaseEventLogger) appComponent.eventLoggerProvider.get(), 5));
            }

            case 20: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                // The widest constructor in the switch. Most repositories come straight from
                // singletonImpl. SessionManager takes eight repositories, and StartupEventResolver
                // takes the event repository and sport filter state; both of those are built from
                // viewModelImpl.appComponent's providers. Both sources are AppComponent values,
                // but this code does not require them to be the same object.
                return (T) new StartupViewModel(application, this.viewModelImpl.handle, (PushTokenSyncConfig) this.singletonImpl.pushTokenSyncConfigProvider.get(), (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (NotificationRepository) this.singletonImpl.notificationRepositoryProvider.get(), (SettingsRepository) this.singletonImpl.settingsRepositoryProvider.get(), (GpsSessionRepository) this.singletonImpl.gpsSessionRepositoryProvider.get(), (AuthWrapper) this.singletonImpl.authWrapperProvider.get(), (GpsPingRepository) this.singletonImpl.gpsPingRepositoryProvider.get(), new SessionManager((ProfileRepository) this.viewModelImpl.appComponent.profileRepositoryProvider.get(), (TimelineRepository) this.viewModelImpl.appComponent.timelineRepositoryProvider.get(), (RaceRepository) this.viewModelImpl.appComponent.raceRepositoryProvider.get(), (ParticipantRepository) this.viewModelImpl.appComponent.participantRepositoryProvider.get(), (RankingRepository) this.viewModelImpl.appComponent.rankingRepositoryProvider.get(), (NotificationRepository) this.viewModelImpl.appComponent.notificationRepositoryProvider.get(), (ContactRepository) this.viewModelImpl.appComponent.contactRepositoryProvider.get(), (SponsorRepository) this.viewModelImpl.appComponent.sponsorRepositoryProvider.get()), new StartupEventResolver((EventRepository) this.viewModelImpl.appComponent.eventRepositoryProvider.get(), (SportFilterState) this.viewModelImpl.appComponent.sportFilterStateProvider.get()), (JsonConverter) this.singletonImpl.jsonConverterProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 23));
            }

            case 21:
                // Handle first, then the profile repository, then a tracker with literal 24.
                return (T) new NewsletterViewModel(this.viewModelImpl.handle, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 24));

            case 22:
                return (T) new NotificationsViewModel((NotificationRepository) this.singletonImpl.notificationRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 26));

            case 23:
                // Reads only settings through the handle and the settings repository. Case 24
                // builds its own separate view model from the same settings provider.
                return (T) new OnboardingNameViewModel(this.viewModelImpl.handle, (SettingsRepository) this.singletonImpl.settingsRepositoryProvider.get());

            case 24:
                return (T) new OnboardingViewModel((SettingsRepository) this.singletonImpl.settingsRepositoryProvider.get());

            case 25:
                // The package is spelled out because case 34 builds the imported
                // startnumber.ProfileRoleViewModel, a different class with the same simple name.
                return (T) new onboardingrole.ProfileRoleViewModel(new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 27));

            case 26: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                // Constructs a new MapController directly for each instance rather than taking one
                // from a provider. Case 65 does the same, so the two view models never share a
                // controller through this code.
                return (T) new participantdetail.ParticipantDetailViewModel(this.viewModelImpl.handle, application, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 28), (ShowApi) this.singletonImpl.showApiProvider.get(), (LivePassingSyncer) this.singletonImpl.livePassingSyncerProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (GpsPingRepository) this.singletonImpl.gpsPingRepositoryProvider.get(), new MapController());
            }

            case 27:
                // Gets a JsonConverter from singletonImpl, the same provider used by cases 20 and
                // 47, plus a tracker with literal 10.
                return (T) new ProfileQrViewModel((JsonConverter) this.singletonImpl.jsonConverterProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 10));

            case 28:
                // Fully qualified so it doesn't clash with the imported
                // profilestartnumber.StartNumberViewModel that case 35 builds. This one takes only
                // the handle.
                return (T) new startnumber.StartNumberViewModel(this.viewModelImpl.handle);

            case 29:
                return (T) new ProfileImageViewModel(this.viewModelImpl.handle, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get());

            case 30:
                // Has no constructor arguments. Each get call yields a separate instance, so
                // nothing in this switch makes two callers share its state.
                return (T) new SharedStateViewModel();

            case 31:
                return (T) new ProfileSetupViewModel(this.viewModelImpl.handle, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get());

            case 32:
                return (T) new ProfileRoleSelectionViewModel(new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 25));

            case 33:
                // Handle and profile repository only, in the same order that cases 29 and 31 use.
                return (T) new ShareProfileViewModel(this.viewModelImpl.handle, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get());

            case 34:
                // The imported startnumber.ProfileRoleViewModel, which takes the profile and
                // settings repositories and no tracker.
                return (T) new ProfileRoleViewModel((ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (SettingsRepository) this.singletonImpl.settingsRepositoryProvider.get());

            case 35:
                // The imported profilestartnumber.StartNumberViewModel. Its tracker uses literal
                // 12.
                return (T) new StartNumberViewModel((ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 12));

            case 36:
                // The imported profile.ProfileViewModel. Case 54 builds
                // settingsprofile.ProfileViewModel under the same simple name.
                return (T) new ProfileViewModel((ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 8));

            case 37:
                return (T) new ProgramViewModel((RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 13));

            case 38:
                return (T) new RaceDetailsViewModel(this.viewModelImpl.handle, (RaceRepository) this.singletonImpl.raceRepositoryProvider.get());

            case 39:
                // Fully qualified to stay apart from the imported
                // participants.ParticipantsViewModel built in case 15. This one takes only the
                // participant repository and a tracker.
                return (T) new racefinish.ParticipantsViewModel((ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 16));

            case 40:
                return (T) new RaceListViewModel(this.viewModelImpl.handle, (RaceRepository) this.singletonImpl.raceRepositoryProvider.get());

            case 41:
                // Takes no dependencies. Case 42 builds the related playback view model with its
                // full set of repositories.
                return (T) new RaceReplayViewModel();

            case 42:
                // Creates a new MapState(4) and a new StateConfig(1, (byte) 0) for each instance.
                // These are passed after the three providers and must stay in that order.
                return (T) new ReplayPlaybackViewModel(this.viewModelImpl.handle, (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (LivePassingSyncer) this.singletonImpl.livePassingSyncerProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), new MapState(4), new StateConfig(1, (byte) 0));

            case 43:
                return (T) new FilterViewModel((RankingRepository) this.singletonImpl.rankingRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 18));

            case 44:
                return (T) new RankingViewModel(this.viewModelImpl.handle, (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (RankingRepository) this.singletonImpl.rankingRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 17));

            case 45:
                // Receives the raw appModule.context rather than a converted Application. Cases 64
                // and 65 do the same, so no checkNotNull step runs for these.
                return (T) new RaceTrackingViewModel(this.viewModelImpl.handle, this.singletonImpl.appModule.context, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (WeatherRepository) this.singletonImpl.weatherRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 5));

            case 46:
                return (T) new SavedEventsViewModel((EventRepository) this.singletonImpl.eventRepositoryProvider.get());

            case 47:
                // Pairs the participant repository with the shared JsonConverter provider, in that
                // argument order.
                return (T) new ScanQrViewModel((ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (JsonConverter) this.singletonImpl.jsonConverterProvider.get());

            case 48:
                return (T) new SearchEventsViewModel((EventRepository) this.singletonImpl.eventRepositoryProvider.get());

            case 49:
                return (T) new ParticipantSearchViewModel((ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get());

            case 50:
                // Ranking repository first, then race repository. This is the reverse of the order
                // case 44 uses for the same two types.
                return (T) new SearchRankingViewModel((RankingRepository) this.singletonImpl.rankingRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get());

            case 51:
                // Built from the selfie repository alone.
                return (T) new ZenmeVexViewModel((SelfieRepository) this.singletonImpl.selfieRepositoryProvider.get());

            case 52:
                return (T) new SelfieViewModel((SelfieRepository) this.singletonImpl.selfieRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 21));

            case 53:
                // Cases 53, 55 and 57 construct their view models with no arguments.
                return (T) new AppearanceViewModel();

            case 54:
                // Fully qualified because profile.ProfileViewModel is already imported for case
                // 36. Its tracker uses literal 25, the same value as case 32.
                return (T) new settingsprofile.ProfileViewModel((ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 25));

            case 55:
                return (T) new FeaturesViewModel();

            case 56:
                return (T) new PinCodeViewModel((ProfileRepository) this.singletonImpl.profileRepositoryProvider.get());

            case 57:
                return (T) new PrivacyViewModel();

            case 58:
                // Profile repository, then settings repository, then a tracker with literal 22.
                return (T) new SettingsViewModel((ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (SettingsRepository) this.singletonImpl.settingsRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 22));

            case 59: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                // Passes the checked Application followed by five repositories. Unlike most cases,
                // it takes neither the handle nor a tracker.
                return (T) new ShareViewModel(application, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (TimelineRepository) this.singletonImpl.timelineRepositoryProvider.get());
            }

            case 60:
                // Uses ShortcutEventSender with literal 0; case 15 passes 1 and case 62 passes 2.
                return (T) new ShortcutListViewModel((ShortcutRepository) this.singletonImpl.shortcutRepositoryProvider.get(), new ShortcutEventSender((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 0));

            case 61:
                return (T) new ShortcutDetailViewModel(this.viewModelImpl.handle, (ShortcutRepository) this.singletonImpl.shortcutRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 29));

            case 62:
                return (T) new SponsorViewModel((SponsorRepository) this.singletonImpl.sponsorRepositoryProvider.get(), new ShortcutEventSender((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 2));

            case 63: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                // Needs the handle, the Application, the sport filter state and six repositories,
                // then a tracker with literal 1. The sport filter state comes from singletonImpl
                // here, while case 20 reads it from viewModelImpl.appComponent.
                return (T) new EventViewModel(this.viewModelImpl.handle, application, (SportFilterState) this.singletonImpl.sportFilterStateProvider.get(), (EventRepository) this.singletonImpl.eventRepositoryProvider.get(), (TimelineRepository) this.singletonImpl.timelineRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (NotificationRepository) this.singletonImpl.notificationRepositoryProvider.get(), (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (SettingsRepository) this.singletonImpl.settingsRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 1));
            }

            case 64:
                // Takes the raw context, the race and timetable repositories, and a tracker with
                // literal 4.
                return (T) new ParticipantMarkerState(this.singletonImpl.appModule.context, (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (TimetableRepository) this.singletonImpl.timetableRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 4));

            case 65:
                // Eleven positional arguments, including a new MapController per instance and a
                // tracker with literal 5.
                return (T) new TrackingMapViewModel(this.viewModelImpl.handle, this.singletonImpl.appModule.context, (ProfileRepository) this.singletonImpl.profileRepositoryProvider.get(), (ParticipantRepository) this.singletonImpl.participantRepositoryProvider.get(), (RaceRepository) this.singletonImpl.raceRepositoryProvider.get(), (LivePassingSyncer) this.singletonImpl.livePassingSyncerProvider.get(), (WeatherRepository) this.singletonImpl.weatherRepositoryProvider.get(), new MapController(), (ElevationRepository) this.singletonImpl.elevationRepositoryProvider.get(), (GpsPingRepository) this.singletonImpl.gpsPingRepositoryProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.viewModelImpl.appComponent.eventLoggerProvider.get(), 5));

            case 66: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                // The event logger here is read from singletonImpl.eventLoggerProvider, not from
                // viewModelImpl.appComponent as in the other cases. The tracker literal is 0.
                return (T) new SubscribeViewModel(application, (PlusPaymentManager) this.singletonImpl.plusPaymentManagerProvider.get(), new RoleSelectionTracker((FirebaseEventLogger) this.singletonImpl.eventLoggerProvider.get(), 0));
            }

            case 67:
                // Fully qualified because explore.WeatherViewModel is imported for case 14. This
                // one takes the handle and the weather repository.
                return (T) new currentweather.WeatherViewModel(this.viewModelImpl.handle, (WeatherRepository) this.singletonImpl.weatherRepositoryProvider.get());

            case 68: {
                Application application = ContextHelper.toApplication(this.singletonImpl.appModule.context);
                ViewBindings.checkNotNull(application);
                // The last handled id. Any id added beyond 68 needs its own case above the throw.
                return (T) new WeatherForecastViewModel(this.viewModelImpl.handle, application, (WeatherRepository) this.singletonImpl.weatherRepositoryProvider.get());
            }
        }
        // Reached only when no case matches, because every case returns. The int id becomes the
        // error's detail message, so a provider built with id 69 fails with the message "69" on
        // its first get call.
        throw new AssertionError(this.providerId);
    }
}
