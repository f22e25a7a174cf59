/*
 * Holds the profile screen's state and one-shot events on top of ProfileRepository. Each click
 * handler records an analytics event and then passes its event LiveData to b_2.o. Each event
 * LiveData is paired with a value derived by b_2.j. Construction runs navigate(), which ensures
 * the profile has a unique identifier, picks the next onboarding part or finishes onboarding,
 * starts a profile reload and then runs the caller's block. Several members at the end expose the
 * same loads and state under the names the profile screens read.
 */
package app.profile2

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.base.BaseViewModel
import app.config.EventConfig
import app.livedata.SingleLiveEvent
import app.profile.RoleSelectionTracker
import app.sync.ProfileRepository
import app.api.unwrap
import app.navigation.NavDestination
import com.google.android.gms.internal.measurement.U1_2
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.OnboardingPart
import kotlin.NoWhenBranchMatchedException

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    val navigationEvents = MutableLiveData<NavDestination?>()
    /**
     * Every event below follows this pairing: the mutable source is written here, and b_2.j
     * derives the value exposed beside it.
     */
    val navigationState = b_2.j(navigationEvents)

    /**
     * Triggered when we are going to log out
     */
    val logoutEvents = MutableLiveData<Unit?>()
    val logoutState = b_2.j(logoutEvents)

    val linkedAccountEvents = MutableLiveData<Unit?>()
    val linkedAccountState = b_2.j(linkedAccountEvents)

    val refreshEvents = MutableLiveData<Unit?>()
    val refreshState = b_2.j(refreshEvents)

    val errorEvents = MutableLiveData<Unit?>()
    val errorState = b_2.j(errorEvents)

    val scrollEvents = MutableLiveData<Unit?>()
    val scrollState = b_2.j(scrollEvents)

    val participantEvents = MutableLiveData<Unit?>()
    val participantState = b_2.j(participantEvents)

    val qrCodeEvents = MutableLiveData<Unit?>()
    val qrCodeState = b_2.j(qrCodeEvents)

    /**
     * Triggered when we want to connect a start number
     */
    val connectStartEvents = MutableLiveData<Unit?>()
    val connectStartState = b_2.j(connectStartEvents)

    /**
     * Triggered when we want to go to the settings screen
     */
    val settingsEvents = MutableLiveData<Unit?>()
    val settingsState = b_2.j(settingsEvents)

    /**
     * Starts false. navigate() sets it true at the start and false at the end only when called
     * with hadProfile.
     */
    internal val mutableSignedIn = MutableLiveData(false)
    val signedIn = mutableSignedIn as LiveData<Boolean>

    /**
     * Holds the user profile
     */
    val profile = profileRepository.observeProfile()

    /**
     * Has no initial value, so observers of refreshing and loadingState get nothing until
     * something writes it.
     */
    internal val mutableRefreshing = MutableLiveData<Boolean>()
    val refreshing = mutableRefreshing as LiveData<Boolean>

    private val mutableNextPart = MutableLiveData<OnboardingPart>()
    val nextPart = mutableNextPart as LiveData<OnboardingPart>

    /**
     * Starts as an empty list rather than null, so readers always get a list.
     */
    internal val mutableActions = MutableLiveData(listOf<RowModel>())
    val actions = mutableActions as LiveData<List<RowModel>>

    /**
     * Emitted when we're onboarding and the next step should happen
     */
    val onboardingPartEvents = SingleLiveEvent<OnboardingPart>(1)
    val onboardingPart = onboardingPartEvents as LiveData<OnboardingPart>

    /**
     * Emitted once onboarding should finish, or when we're completely onboarded
     */
    val finishOnboardingEvents = SingleLiveEvent<Unit>(3)
    val finishOnboarding = finishOnboardingEvents as LiveData<Unit>

    init {
        // Runs with the defaults, hadProfile false and an empty block, so the work is wrapped in
        // awaitSettings and awaitRefresh.
        navigate()
    }

    fun onConnectStartClicked() {
        analytics.tracker.track(AnalyticsEvent("profile_click_connect_start_number", EventParams(null, 3)))
        // The analytics event is sent before the signal, the same order the logout and settings
        // handlers follow.
        b_2.o(connectStartEvents)
    }

    fun onLogoutClicked() {
        analytics.tracker.track(AnalyticsEvent("profile_click_logout", EventParams(null, 3)))
        b_2.o(logoutEvents)
    }

    fun onSettingsClicked() {
        analytics.tracker.track(AnalyticsEvent("profile_click_settings", EventParams(null, 3)))
        b_2.o(settingsEvents)
    }

    fun loadProfile() {
        viewModelScope.launch {
            // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            profileRepository.getProfile(true)
        }
    }

    fun navigate(
        hadProfile: Boolean = false,
        block: () -> Unit = {},
    ) {
        // When U1_2.f0() returns false nothing happens at all, including the caller's block.
        if (U1_2.f0()) {
            viewModelScope.launch {
                // With hadProfile the signed-in flag is raised for the duration of the work and
                // lowered at the end; otherwise awaitSettings and awaitRefresh bracket it instead.
                if (hadProfile) mutableSignedIn.value = true else awaitSettings()

                // If unwrap() yields null, this whole step is skipped, including the reload and
                // block(), while the closing step below still runs.
                profileRepository.ensureUniqueIdentifier().unwrap()?.let(ProfileResult::of)?.also { result ->
                    val nextPart = when {
                        // This condition is checked first, so with the app enabled the next part
                        // comes from the stored onboarded part (None when absent), whatever kind
                        // of result came back.
                        EventConfig.isAppEnabled ->
                            (result.profile.eventSettings?.onboarded ?: OnboardingPart.None)
                                .getNextPart(result.profile)

                        // RegisteredAndConfirmed is tested before Registered and maps to null,
                        // which finishes onboarding; any other result type throws
                        // NoWhenBranchMatchedException.
                        result is ProfileResult.RegisteredAndConfirmed -> null

                        result is ProfileResult.Registered -> OnboardingPart.Second

                        else -> throw NoWhenBranchMatchedException()
                    }

                    if (nextPart != null) {
                        // viewModelScope dispatches on the main thread, so the value can be set
                        // directly here.
                        onboardingPartEvents.value = nextPart
                    } else {
                        b_2.f0(finishOnboardingEvents)
                    }

                    // The reload is its own coroutine, so block() and the closing step do not wait
                    // for it to finish.
                    viewModelScope.launch {
                        profileRepository.getProfile(true)
                    }

                    block()
                }

                if (hadProfile) mutableSignedIn.value = false else awaitRefresh()
            }
        }
    }

    /**
     * Parameters that do not apply are sent as null. For example, eventId -1 and an empty
     * eventName send only signed_in with a value.
     */
    fun trackProfileView(signedIn: Boolean) {
        analytics.tracker.track(
            AnalyticsEvent(
                "profile_view",
                EventParams(
                    mapOf(
                        "signed_in" to signedIn.toString(),
                        "event_id" to EventConfig.eventId.takeIf { it != -1L }?.toString(),
                        "event_name" to EventConfig.eventName.takeIf { it.isNotEmpty() },
                    ),
                ),
            ),
        )
    }

    /** Profile refresh after sign-in: the navigate step with a known profile, then block. */
    fun refreshProfile(hadProfile: Boolean, block: (Any?) -> Unit) = navigate(hadProfile) { block(null) }
    /** A followed event changed: the profile (and with it its events) is loaded again. */
    fun reload() = loadProfile()

    // The names the profile screens read: a refresh, its progress, and the profile's events
    // (the global profile's list and the event profile's timeline).
    fun refreshData() = loadProfile()
    /**
     * Returns the same LiveData as refreshing, so both names report one state.
     */
    val loadingState: LiveData<Boolean> get() = refreshing
    /**
     * A separate LiveData with no initial value, exposed read-only through globalState.
     */
    val events = MutableLiveData<List<*>>()
    val globalState: LiveData<List<*>> get() = events
    // The repository under the name the screen's loads (LoadProfileCoroutine, LoadEventsCoroutine) read
    internal val repository: ProfileRepository get() = profileRepository
}
