/*
 * Joins two existing graph objects under one type on which a long list of injector and other
 * interfaces is implemented: the constructor keeps the AppComponent and FeatureFlagsComponent it
 * receives and does nothing else. A FeatureFlagsComponent needs an AppComponent and a
 * DelegateProviderHolder to be built, and the holder needs an AppComponent too, so the order is
 * AppComponent, then holder, then flags component, and only then this facade. It creates no
 * providers and keeps no state beyond these two references, so every facade built over the same
 * pair reaches the same objects.
 */
package app.component;

import app.about.AboutFragmentInjector;

import app.account.AccountFragmentInjector;

import app.alerts.AlertsFragmentInjector;

import app.article.ArticleDetailFragmentInjector;
import app.article.ArticleFragmentInjector;
import app.article.ArticleListFragmentInjector;

import app.badges.BadgesFragmentInjector;

import app.billing.ui.PlusNavigator;

import app.calendar.CalendarFragmentInjector;

import app.camera.CameraFragmentInjector;

import app.chat.ChatFragmentInjector;

import app.checkin.CheckInFragmentInjector;

import app.comments.CommentsFragmentInjector;

import app.compare.CompareComponent;

import app.contact.ContactFragmentInjector;

import app.countdown.CountdownFragmentInjector;

import app.courses.CoursesFragmentInjector;

import app.dashboard.DashboardFragmentInjector;

import app.debug.DebugFragmentInjector;

import app.dispatch3.ParticipantDao;

import app.event.tracking.EventTrackingFragmentInjector;

import app.eventdetail.listeners.FilterDestination;

import app.explore.ClearRouteCoroutine;

import app.favorites.FavoritesFragmentInjector;

import app.feed.FeedFragmentInjector;

import app.feedback.FeedbackFragmentInjector;

import app.filters.FiltersFragmentInjector;

import app.gallery.GalleryFragmentInjector;

import app.help.HelpFragmentInjector;

import app.history.HistoryFragmentInjector;

import app.info.InfoFragmentInjector;

import app.invite.InviteFragmentInjector;

import app.language.LanguageFragmentInjector;

import app.legal.LegalFragmentInjector;

import app.licenses.LicensesFragmentInjector;

import app.livestream.LivestreamFragmentInjector;

import app.login.LoginFragmentInjector;

import app.map.MapFragmentInjector;

import app.mapdownload.MapDownloadFragmentInjector;

import app.news.NewsFragmentInjector;

import app.notifications.NotificationsFragmentInjector;

import app.offline.OfflineFragmentInjector;

import app.overview.OverviewFragmentInjector;

import app.participants.NodeChain;
import app.participants.ParticipantsFragmentInjector;

import app.partners.PartnersFragmentInjector;

import app.profile.startnumber.AppUserService;
import app.profile.startnumber.ChatMessageTimetableStore;
import app.profile.startnumber.PayloadDao;
import app.profile.startnumber.RaceRankingDestination;
import app.profile.startnumber.ShowService;
import app.profile.startnumber.StartNumberEditFragmentInjector;
import app.profile.startnumber.StartNumberFragmentInjector;
import app.profile.startnumber.StartNumberScanFragmentInjector;
import app.profile.startnumber.StartNumberShareFragmentInjector;

import app.profile2.AnonymousProfileComponent;
import app.profile2.GlobalProfileComponent;
import app.profile2.ProfileComponent;
import app.profile2.ProfileItem;

import app.compare.RaceMarker;

import app.ranking.RankingDestination;
import app.ranking.RankingFragmentInjector;
import app.ranking.RankingNavigationDirections;

import app.registration.RegistrationFragmentInjector;

import app.reminder.ReminderFragmentInjector;

import app.replay.RaceReplayComponent;

import app.fragment.glue.RaceReplayFullScreenComponent;

import app.results.ResultsFragmentInjector;

import app.schedule.ScheduleFragmentInjector;

import app.search.SearchFragmentInjector;

import app.settings.SettingsFragmentInjector;

import app.share.ShareFragmentInjector;

import app.shortcut.ShortcutFragmentInjector;
import app.shortcut.SyncEventsContinuation;

import app.splits.SplitsFragmentInjector;

import app.sponsors.SponsorsFragmentInjector;

import app.statistics.StatisticsFragmentInjector;

import app.teams.TeamsFragmentInjector;

import app.tickets.TicketsFragmentInjector;

import app.timeline.TimelineAction;

import app.timetable.TimetableFragmentInjector;

import app.tutorial.TutorialFragmentInjector;

import app.updates.UpdatesFragmentInjector;

import app.venue.VenueFragmentInjector;

import app.video.VideoFragmentInjector;

import app.weather.WeatherFragmentInjector;

import app.webview.WebViewFragmentInjector;

import app.welcome.WelcomeFragmentInjector;

import app.widgets.WidgetsFragmentInjector;

import minofen.EventDao;

import generated.GeneratedMarker;

import participant.detail.ParticipantDetailFragmentInjector;

import tracking.TrackingMapNavigationTarget;

import viewmodels.FragmentFactoryEntry;

/**
 * The implements list names dozens of interfaces, but the body adds no methods, so this final
 * class compiles only while none of them declares an abstract method that Object does not already
 * satisfy. Adding an abstract method to any listed interface therefore requires a matching method
 * here, and because the class is final, that cannot be left to a subclass.
 */
public final class ComponentFacade implements FragmentFactoryEntry, GeneratedMarker, AboutFragmentInjector, ArticleFragmentInjector, ArticleListFragmentInjector, ArticleDetailFragmentInjector, CalendarFragmentInjector, ChatFragmentInjector, ContactFragmentInjector, CountdownFragmentInjector, DashboardFragmentInjector, FilterDestination, EventDao, FavoritesFragmentInjector, FeedFragmentInjector, GalleryFragmentInjector, HelpFragmentInjector, ClearRouteCoroutine, LanguageFragmentInjector, LegalFragmentInjector, LicensesFragmentInjector, LivestreamFragmentInjector, LoginFragmentInjector, MapFragmentInjector, MapDownloadFragmentInjector, NewsFragmentInjector, ParticipantDetailFragmentInjector, NotificationsFragmentInjector, OfflineFragmentInjector, OverviewFragmentInjector, ParticipantsFragmentInjector, NodeChain, PartnersFragmentInjector, RaceMarker, RegistrationFragmentInjector, ReminderFragmentInjector, ResultsFragmentInjector, RaceReplayComponent, RaceReplayFullScreenComponent, CompareComponent, PlusNavigator, AnonymousProfileComponent, ProfileItem, GlobalProfileComponent, ProfileComponent, ScheduleFragmentInjector, StartNumberFragmentInjector, RaceRankingDestination, AppUserService, ChatMessageTimetableStore, ShowService, StartNumberEditFragmentInjector, PayloadDao, StartNumberScanFragmentInjector, StartNumberShareFragmentInjector, SearchFragmentInjector, SettingsFragmentInjector, ShareFragmentInjector, SponsorsFragmentInjector, SplitsFragmentInjector, RankingFragmentInjector, RankingDestination, RankingNavigationDirections, StatisticsFragmentInjector, EventTrackingFragmentInjector, TeamsFragmentInjector, TicketsFragmentInjector, TimetableFragmentInjector, TutorialFragmentInjector, UpdatesFragmentInjector, VenueFragmentInjector, VideoFragmentInjector, WeatherFragmentInjector, WebViewFragmentInjector, WelcomeFragmentInjector, WidgetsFragmentInjector, AccountFragmentInjector, AlertsFragmentInjector, BadgesFragmentInjector, CameraFragmentInjector, CheckInFragmentInjector, CommentsFragmentInjector, CoursesFragmentInjector, DebugFragmentInjector, ShortcutFragmentInjector, SyncEventsContinuation, FeedbackFragmentInjector, FiltersFragmentInjector, TimelineAction, ParticipantDao, TrackingMapNavigationTarget, HistoryFragmentInjector, InfoFragmentInjector, InviteFragmentInjector {
  // Kept exactly as passed in; the constructor does not compare it with
  // featureFlagsComponent.appComponent, so the facade reaches an AppComponent both directly and
  // through the flags component, and these are one object only when the caller supplied the same
  // instance to both constructors.
  public final AppComponent appComponent;

  // The facade's only route to the DelegateProviderHolder is
  // featureFlagsComponent.delegateProviderHolder; it keeps no holder reference of its own, so the
  // holder it reaches is whichever one that flags component was built with.
  public final FeatureFlagsComponent featureFlagsComponent;

  // Both arguments must be constructed beforehand; neither is checked, so a null is stored without
  // complaint, and nothing here reads either field, so the order of the two assignments has no
  // effect.
  public ComponentFacade(AppComponent appComponent, FeatureFlagsComponent featureFlagsComponent) {
    this.appComponent = appComponent;
    this.featureFlagsComponent = featureFlagsComponent;
  }
}
