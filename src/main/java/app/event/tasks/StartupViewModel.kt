package app.event.tasks

import com.squareup.moshi.Moshi
import android.app.Application
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.b_2
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.AccountSync
import auth.AuthWrapper
import app.base.BaseViewModel
import app.eventalert.EventAlertDialog
import app.livedata.LiveEvent
import app.logging.AppLogger
import app.navigation.Destination
import app.passing.SessionManager
import app.passing.StartupEventResolver
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import app.result.logError
import app.sync.EventRepository
import app.sync.GpsPingRepository
import app.sync.NodeChain
import app.sync.NotificationRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.PushTokenSyncConfig
import app.sync.SettingsRepository
import com.google.android.gms.internal.measurement.U1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import java.util.Date
import java.util.UUID

class StartupViewModel(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    private val pushTokenRepository: PushTokenSyncConfig,
    val profileRepository: ProfileRepository,
    private val participantsRepository: ParticipantRepository,
    val eventRepository: EventRepository,
    val notificationsRepository: NotificationRepository,
    val settingsRepository: SettingsRepository,
    val gpsLiveTrackingRepository: NodeChain,
    supabaseAuthenticationRepository: AuthWrapper,
    val gpsPingRepository: GpsPingRepository,
    private val sessionManager: SessionManager,
    val sessionStore: StartupEventResolver,
    val moshi: Moshi,
    val analyticsService: RoleSelectionTracker
): BaseViewModel()  {

    /**
     * The saved "startup_state" string is parsed back into a StartupState; a missing key or any
     * parse failure leaves startupState null instead of crashing construction.
     */
    val startupState = savedStateHandle.get<String>("startup_state")?.let {
        try {
            moshi.adapter(StartupState::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }
    val startTime = Date().time
    /**
     * LiveEvent(3) and LiveEvent(1) pass the same constructor argument across the state groups;
     * its meaning lives in LiveEvent.
     */
    val favouriteStates = LiveEvent(3)
    val followStates = LiveEvent(3)

    val trackingStates = LiveEvent(3)

    val participantStates = LiveEvent(3)

    val loadingStates = LiveEvent(3)

    val errorStates = LiveEvent(3)

    val navigationEvents = LiveEvent(1)

    val navigationStates =
        LiveEvent(1)

    val profileLiveData = profileRepository.observeProfile().distinctUntilChanged()
    val refreshStates = LiveEvent(1)
    /**
     * switchMap re-wraps each profile in a new liveData, and distinctUntilChanged drops repeats of
     * equal profiles.
     */
    val mergedProfileLiveData =
        profileLiveData.switchMap { profile ->
            liveData {
                emit(profile)
            }
        }.distinctUntilChanged()

    val trackingLiveData = gpsLiveTrackingRepository.observeSession().map {
        it
    }

    val participantsPagingData = participantsRepository.observeFollowing()
    /**
     * Shares the following-participants source within viewModelScope with a 5000 ms argument.
     */
    val participantsFlow = b_2.v(participantsPagingData, viewModelScope, 5000L)
    val participants = participantsPagingData

    init {
        viewModelScope.launch {
            settingsRepository.refresh()
        }
        viewModelScope.launch {
            gpsPingRepository.uploadPendingPings()
        }
        viewModelScope.launch { ProfileFlowCollector(this@StartupViewModel).collect() }
        viewModelScope.launch { ParticipantFlowCollector(this@StartupViewModel).collect() }
        // Runs in its own IO scope, not bound to the view model
        CoroutineScope(Dispatchers.IO).launch {
            // This coroutine is not cancelled when the view model is cleared, so the session
            // refresh can still finish after the screen is gone.
            supabaseAuthenticationRepository.refreshSession()
        }
    }


    suspend fun syncProfile() {
        logError(profileRepository.login())
    }

    suspend fun uploadPushToken() {

        // With no stored push token, an empty string is uploaded rather than skipping the call.
        val token = AppPreferences.defaultPreferences.getString("push_token", null) ?: ""

        logError(pushTokenRepository.uploadPushToken(token))
    }

    suspend fun onSignedIn(isGuest: Boolean) {
        // isGuest is passed through to the tracker.
        analyticsService.onSignedIn(isGuest = isGuest)

        uploadPushToken()

        // Let the server know we logged in
        if (isGuest) {
            // The profile login call runs only for guest sign-ins.
            syncProfile()
        }

        AccountSync.refresh(true)

        // The identifier is generated once and then kept; later sign-ins reuse the stored value.
        if (U1_2.h.getString("unique_identifier", null) == null) {
            U1_2.h.edit {
                putString("unique_identifier", UUID.randomUUID().toString())
            }
        }

        AppLogger.logDebug("UUID: %s", U1_2.h.getString("unique_identifier", null))

        sessionManager.handleSignIn(true)

        // Force a refresh of the data on the home screen
        refreshData()
    }

    /**
     * Works out the startup state from the launch intent (deep link or event id extra, else the
     * stored selection, else the first page of events) and hands it to [callback].
     */
    fun handleDeepLink(intent: Intent, callback: (StartupState) -> Unit) {
        // isLoading (BaseViewModel) is true while the startup state is worked out; the shell shows
        // its progress bar.
        startLoading()
        viewModelScope.launch {
            try {
                DeepLinkStartupHandler(this@StartupViewModel, intent, callback).run()
            } finally {
                stopLoading()
            }
        }
    }

    /** Gives the profile its unique identifier once the user is signed in (run on every resume). */
    fun handleOnboarding() {
        viewModelScope.launch {
            SyncOnboardingTask(this@StartupViewModel)()
        }
    }

    /** Asks the shown page to reload (the shell calls it on every destination change). */
    fun loadPage() {
        refreshStates.value = Unit
    }

    /** The analytics backend the shell sets user properties on. */
    val analytics get() = analyticsService.logger.analytics

    /** Brings the profile's notification settings in line with the channels the user left on. */
    fun navigateTo(preferences: NotificationManagerCompat) {
        viewModelScope.launch {
            SaveProfileSettingsTask(this@StartupViewModel, preferences)()
        }
    }

    fun navigateTo(dest: Destination) {
        viewModelScope.launch {
            // Assigned inside a launch so the value is set from the view model's main-bound scope.
            navigationEvents.value = dest
        }

    }

    /**
     * An event_id of -1 means no event is attached, so only the navigation action is emitted.
     */
    fun handleNotificationAction(event_id: Long, action: NotificationAction) {
        navigationStates.value = action

        if (event_id != -1L) {
            viewModelScope.launch {
                // The fetched event is discarded; the call is made only for its repository-side
                // effect.
                eventRepository.getEventById(event_id)
            }
        }
    }

    fun toggleFavourite(context: Context, event: Event) {
        // Remove from favourites
        if (event.isFavorite) {
            val dialog = EventAlertDialog(context)
            dialog.setTitle(R.string.event_remove_from_favourites_dialog_title)
            dialog.setMessage(R.string.event_remove_from_favourites_dialog_message)
            // Removal happens only after OK; cancelling leaves the favourite unchanged.
            dialog.setPositiveButton(R.string.general_ok) { _, _ ->
                viewModelScope.launch {
                    eventRepository.removeFavourite(event)
                }
            }
            dialog.setNegativeButton(
                context.getString(R.string.cancel)
            ) { _, _ ->
            }
            dialog.show()
        } else {
            viewModelScope.launch {
                eventRepository.addFavourite(event)
            }
        }
    }

    fun toggleFollow(
        context: Context,
        participant: Participant,
        onUnfollow: () -> Unit
    ) {
        // Unfollow
        if (participant.isFollowing) {
            val dialog = EventAlertDialog(context)
            dialog.setTitle(R.string.general_unfollow)
            dialog.setMessage(R.string.participant_unfollow_dialog_message)
            dialog.setPositiveButton(R.string.general_ok) { _, _ ->
                viewModelScope.launch {
                    participantsRepository.unfollow(participant)
                }
            }
            // Cancelling the unfollow dialog calls onUnfollow, while OK unfollows without calling
            // it.
            dialog.setNegativeButton(
                context.getString(R.string.cancel)
            ) { _, _ ->
                onUnfollow.invoke()
            }
            dialog.show()
        }
        // Follow
        else {
            viewModelScope.launch {
                participantsRepository.setFollowing(participant)
            }
        }
    }


    fun refreshData() {
        viewModelScope.launch {
            // Emitting Unit is only a signal; observers reload on each emission.
            refreshStates.value = Unit
        }
    }
    /** Reloads what the shown pages read; the profile and settings call it after signing in or out. */
    fun refresh(force: Boolean) = refreshData()
    /** Signals of a participant transfer that was cancelled or failed (the ranking screen reloads on both). */
    val transferCancelled = androidx.lifecycle.MutableLiveData<Unit?>()
    val transferError = androidx.lifecycle.MutableLiveData<Throwable?>()
    /** The profile as the profile and settings screens observe it (under the names they read). */
    val profile get() = profileLiveData
    /** The signed-in profile once there is one (the profile setup pager and the QR sheet build from it). */
    val eventState: androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Profile> =
        androidx.lifecycle.MediatorLiveData<nu.veldezo.event_core.data.model.Profile>().apply { addSource(profileLiveData) { if (it != null) value = it } }
    /** The profile as the edit-profile list and country screens observe it (FragmentObserver kinds 18, 19). */
    val status get() = profileLiveData
    /** Fetches the signed-in profile again after an edit was saved, so every screen shows the new values. */
    fun refreshProfile() {
        viewModelScope.launch {
            logError(profileRepository.refreshProfile())
        }
    }
    /** The next onboarding part the profile tab hands on after a sign-in (one event per part). */
    val onboardingPart = app.livedata.MutableSingleEvent<nu.veldezo.event_core.data.model.OnboardingPart>()
    /** The signed-in profile as the edit-profile forms start from it. */
    val selectedUser get() = profileLiveData
    /**
     * Follows [participant] (or stops following one already followed) for the signed-in profile;
     * [onDone] runs once the request has answered, whatever the answer.
     */
    fun followParticipant(context: android.content.Context, participant: nu.veldezo.event_core.data.model.Participant, onDone: () -> Unit) {
        viewModelScope.launch {
            logError(participantsRepository.toggleFollow(participant))
            onDone()
        }
    }
    /** The selected event, from the cache (the selfie screen's event buttons follow it). */
    val event: androidx.lifecycle.LiveData<Event?>
        get() = eventRepository.observeEventById(AppPreferences.selectedEventId ?: -1L)
    /** The onboarding part handed on from the settings screen (app.settings.SettingsFragmentHandler kind 2). */
    val participantState get() = onboardingPart
    /** Removes [event] from the favourites (the OK button of the remove-favourite dialog, app.dialogs.DialogClickListener type 2). */
    fun eventAction(event: Event) {
        viewModelScope.launch {
            eventRepository.removeFavourite(event)
        }
    }
    /** Stops following [participant] (the OK button of the unfollow dialog, app.dialogs.DialogClickListener type 3). */
    fun participantAction(participant: Participant) {
        viewModelScope.launch {
            participantsRepository.unfollow(participant)
        }
    }
    /**
     * Opens participant [participantId] of a notification (StartupCallback kind 10): it is fetched
     * (and stored) and its screen is handed to the shell; a failed fetch only logs.
     */
    suspend fun displayParticipant(participantId: Long) {
        try {
            navigationEvents.value = participantsRepository.lookup(participantId).followTarget
        } catch (e: Exception) {
            AppLogger.logDebug("displayParticipant failed: %s", e)
        }
    }
    /**
     * Follows the GPS live-tracking session on [handle]'s shell (StartupCallback kind 7): each
     * directions it hands are opened there, as the shell's own tracking observer does.
     */
    fun observeSession(handle: app.activity.ActivityHandle) {
        trackingLiveData.observe(handle.activity) { directions ->
            com.bumptech.glide.c_2.w(handle.activity.navController, directions)
        }
    }
}
