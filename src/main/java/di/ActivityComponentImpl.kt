package di

import android.app.Activity
import generated.GeneratedMarker
import injection.ActivityRetainedComponentImpl
import injection.SingletonComponentImpl
import injection.SplashComponent

/**
 * An activity's component (Hilt's ActivityC): it reaches the application's and the retained
 * component, and tells the view-model factory which view models it builds itself.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: Any,
    @JvmField val retainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activity: Activity,
) : GeneratedMarker, nb.a_2, SplashComponent,
    // The fragments' injectors (Hilt's FragmentC): a Hilt fragment's component is its activity's.
    eventfilter.EventFilterBottomSheetFragment_GeneratedInjector,
    eventsearch.SearchEventsFragment_GeneratedInjector,
    eventslist.EventsListFragment_GeneratedInjector,
    eventsoverview.EventsOverviewFragment_GeneratedInjector,
    minofen.EventsFilterMapFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.country_list.CountryListFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.saved_events.SavedEventsFragment_GeneratedInjector,
    injection.ProfileSetupFragment_GeneratedInjector,
    injection.ProfileSetupGpsFragment_GeneratedInjector,
    injection.ProfileSetupImageFragment_GeneratedInjector,
    injection.ProfileSetupLiveTrackingFragment_GeneratedInjector,
    injection.ProfileSetupNotificationsFragment_GeneratedInjector,
    injection.ProfileSetupPrivacyFragment_GeneratedInjector,
    injection.ProfileSetupRoleFragment_GeneratedInjector,
    injection.ProfileSetupShareProfileFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.followers.FollowersFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.following.FollowingFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.selfie.SelfieFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment_GeneratedInjector,
    nu.veldezo.event_core.feature.share_result.ShareResultFragment_GeneratedInjector,
    qrinjection.ProfileQrBottomSheetFragment_GeneratedInjector,
    injection.OnboardingCreateProfileFragment_GeneratedInjector,
    injection.OnboardingAnonymousNameFragment_GeneratedInjector,
    injection.OnboardingRoleFragment_GeneratedInjector,
    injection.ProfileSetupStartNumberFragment_GeneratedInjector,
    injection.ProfileStartNumberBottomSheetFragment_GeneratedInjector,
    injection.SettingsFragment_GeneratedInjector,
    injection.SettingsAppearanceFragment_GeneratedInjector,
    injection.SettingsEditProfileFragment_GeneratedInjector,
    injection.SettingsEditProfileCountryFragment_GeneratedInjector,
    injection.SettingsEditProfileDateOfBirthFragment_GeneratedInjector,
    injection.SettingsEditProfileEmailFragment_GeneratedInjector,
    injection.SettingsEditProfileGenderFragment_GeneratedInjector,
    injection.SettingsEditProfileNameFragment_GeneratedInjector,
    injection.SettingsEditProfilePasswordFragment_GeneratedInjector,
    injection.SettingsEditProfileRoleFragment_GeneratedInjector,
    injection.SettingsEditProfileStartNumberFragment_GeneratedInjector,
    injection.SettingsFeaturesFragment_GeneratedInjector,
    injection.SettingsPinCodeFragment_GeneratedInjector,
    injection.SettingsUnitsFragment_GeneratedInjector,
    injection.EmailValidationFragment_GeneratedInjector,
    // The profile screens' injectors (their Hilt bases cast the component to these)
    app.profile2.ProfileItem,
    app.profile2.ProfileComponent,
    app.profile2.GlobalProfileComponent,
    app.profile2.AnonymousProfileComponent,
    // The Plus screens' entry points (compare, race replay, subscribe)
    app.compare.CompareComponent,
    app.compare2.CompareToTracxComponent,
    app.replay.RaceReplayComponent,
    app.fragment.glue.RaceReplayFullScreenComponent,
    app.billing.ui.TracxPlusNavigator,
    // The tracking map's and the timetable's entry points
    tracking.TrackingMapNavigationTarget,
    app.timetable.TimetableFragmentInjector,
    // The route map's entry point
    routemap.RouteMapFragmentInjector,
    // The timeline's injector (its config bridge)
    nu.veldezo.event_core.feature.timeline.TimelineFragment_GeneratedInjector {

    /**
     * The application's component as the fragments' injectors read it (the first commit's fragment
     * bases name it `appComponent`, the component of ComponentFacade).
     */
    @JvmField
    val appComponent: SingletonComponentImpl? = singletonComponent as? SingletonComponentImpl

    /**
     * The view models built through the view-model component, each marked true: those of the
     * application component's view-model map; any other comes from the activity's default factory.
     */
    fun viewModelKeys(): Map<Class<*>, Boolean> =
        (appComponent?.viewModelProviders ?: emptyMap()).mapValues { true }

    override fun injectTimelineFragment(fragment: nu.veldezo.event_core.feature.timeline.TimelineFragment) {
        fragment.configBridge = appComponent!!.configBridgeProvider.get()
    }
}
