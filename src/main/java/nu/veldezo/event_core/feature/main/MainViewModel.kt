/*
 * Holds the state and one-shot request channels shared by the main screen and runs app-level
 * actions. On creation it starts a settings refresh and hands the Firebase push token to
 * CloseChannelController. The profile stream feeds the followed-participants stream, and live
 * trackings are reduced to a single on/off flag. Sign-out runs a fixed sequence: reset analytics,
 * register the push token, optionally refresh the profile, reset app state, ensure a device
 * identifier, sync, then refresh events. Favourite and follow toggles act at once when adding, but
 * ask for confirmation before removing.
 */
package nu.veldezo.event_core.feature.main

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelController
import dialog.DialogBuilder
import extensions.handle
import extensions.toLiveData
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import liveevent.LiveEvent
import logging.Logger
import navigation.NavigationRequest
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import preferences.PreferenceStorage
import repository.EventRepository
import repository.GpsLiveTrackingRepository
import repository.NotificationsRepository
import repository.ParticipantsRepository
import repository.ProfileRepository
import repository.PushTokenRepository
import repository.SettingsRepository
import service.LocationRepository
import service.SyncManager
import state.AppState
import storage.BackupStorage
import tracking.AnalyticsTracker
import viewmodel.BaseViewModel

class MainViewModel(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    val pushTokenRepository: PushTokenRepository,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val eventRepository: EventRepository,
    val notificationsRepository: NotificationsRepository,
    val settingsRepository: SettingsRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val syncManager: SyncManager,
    val locationRepository: LocationRepository,
    val moshi: Moshi,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {
    // Events
    val favouriteRequests = LiveEvent<Long>(3)
    /**
     * Each "View" property is the same LiveEvent object under a second name, so posting to either
     * one reaches the same observers.
     */
    val favouriteRequestsView = favouriteRequests

    val followRequests = LiveEvent<String>(3)
    val followRequestsView = followRequests

    val unfollowRequests = LiveEvent<String>(3)
    val unfollowRequestsView = unfollowRequests

    val eventRequests = LiveEvent<Long>(3)
    val eventRequestsView = eventRequests

    val participantRequests = LiveEvent<Pair<Long, String>>(3)
    val participantRequestsView = participantRequests

    val refreshRequests = LiveEvent<Unit>(1)
    val refreshRequestsView = refreshRequests

    val notificationActions = LiveEvent<NotificationAction>(1)
    val notificationActionsView = notificationActions

    // Profile
    val profileState = profileRepository.profile().distinctUntilChanged()
    val profileRequests = LiveEvent<Unit>(1)
    val profileRequestsView = profileRequests

    /**
     * switchMap drops the previous followed-participants source whenever a new profile arrives.
     * Because profileState is distinct, an equal profile emitted again does not start a new query.
     */
    val profileUiState = profileState.switchMap { profile ->
        participantsRepository.followedParticipants(profile)
    }.distinctUntilChanged()

    // GPS tracking
    val gpsTrackingState = gpsLiveTrackingRepository.liveTrackings().map {
        // True as soon as at least one live tracking exists. distinctUntilChanged stops repeated
        // true or false values from re-notifying observers.
        it.isNotEmpty()
    }.distinctUntilChanged()

    // State
    val participantsFlow = participantsRepository.participants()

    val participantsState = participantsFlow.toLiveData(viewModelScope, 5_000L)

    /**
     * This is read once, when the view model is constructed. A missing key, an adapter result of
     * null, or any parse exception all leave startupState null instead of failing construction.
     */
    val startupState: StartupState? = savedStateHandle.get<String>("startup_state")?.let {
        try {
            moshi.adapter(StartupState::class.java).fromJson(it)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Wall-clock milliseconds taken when the view model was created.
     */
    val startTime = Date().time

    /**
     * Both properties declared above are initialised before this block runs. The settings refresh
     * is launched and not awaited, so registerPush starts without waiting for it.
     */
    init {
        viewModelScope.launch {
            settingsRepository.refreshSettings()
        }

        registerPush()
    }

    val defaultAction: (Any?) -> Unit = {}

    suspend fun refreshProfile() {
        profileRepository.refreshProfile().handle()
    }

    suspend fun registerPushToken() {
        // A missing stored token falls back to the elvis default, so the registration call is
        // still made.
        val pushToken = PreferenceStorage.defaultPreferences.getString("push_token", null) ?: ""
        pushTokenRepository.registerPushToken(pushToken).handle()
    }

    /**
     * Suspends through the push token registration and the optional profile refresh in order.
     * Those calls finish before app state is reset.
     */
    suspend fun onSignedOut(shouldRefreshProfile: Boolean) {
        analytics.setUserProperty("signed_in", false)

        registerPushToken()
        if (shouldRefreshProfile) {
            refreshProfile()
        }

        AppState.reset(true)

        // Generate a device identifier once and keep it in the backed up preferences
        if (BackupStorage.shouldBackupPreferences.getString("unique_identifier", null) == null) {
            val uniqueIdentifier = UUID.randomUUID().toString()
            BackupStorage.shouldBackupPreferences.edit(commit = false) {
                putString("unique_identifier", uniqueIdentifier)
            }
        }
        Logger.log("UUID: %s", BackupStorage.shouldBackupPreferences.getString("unique_identifier", null))

        syncManager.sync(true)
        // Launches the event refresh and returns without waiting for it.
        refreshData()
    }

    fun registerPush() {
        val closeController = CloseChannelController.getInstance(application)
        try {
            // Fetching the token is asynchronous. A failed task is silently ignored. The catch
            // covers only exceptions thrown while the request is being set up, not failures inside
            // the listener.
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        closeController.setFcmToken(token)
                    }
                }
        } catch (e: IllegalStateException) {
            Logger.logException(e)
            Logger.log("Please setup firebase first, before you can register push")
        }
    }

    fun onNavigationRequest(request: NavigationRequest) {
        viewModelScope.launch {
            notificationsRepository.handleNavigation(request)
        }
    }

    fun onNotificationAction(messageId: Long, action: NotificationAction) {
        // The action is posted to observers whatever the messageId is.
        notificationActions.post(action)

        // Server side actions only apply to an actual notification
        if (messageId != -1L) {
            viewModelScope.launch {
                // Launched and not awaited, so observers may handle the action before the message
                // is marked read.
                notificationsRepository.markAsRead(messageId)
            }
        }
    }

    fun toggleFavourite(context: Context, event: Event) {
        // Adding to favourites happens immediately. Removing happens only after the positive
        // button is pressed, and both paths make the same toggleFavourite call.
        when (event.isFavourite) {
            false -> viewModelScope.launch { eventRepository.toggleFavourite(event) } // Add to favourites
            true -> DialogBuilder(context).apply { // Remove from favourites

                setTitle(R.string.event_remove_from_favourites_dialog_title)
                setMessage(R.string.event_remove_from_favourites_dialog_message)

                setPositiveButton(R.string.general_ok) { _, _ ->
                    viewModelScope.launch { eventRepository.toggleFavourite(event) }
                }
                setNegativeButton(R.string.cancel) { _, _ ->
                    // Nothing
                }

                show()
            }
        }
    }

    fun toggleFollow(context: Context, participant: Participant, callback: () -> Unit) {
        // The callback runs only when the user cancels an unfollow. It does not run after
        // following or after a confirmed unfollow.
        when (participant.isFollowing) {
            false -> viewModelScope.launch { participantsRepository.toggleFollow(participant) } // Follow
            true -> DialogBuilder(context).apply { // Unfollow

                setTitle(R.string.general_unfollow)
                setMessage(R.string.participant_unfollow_dialog_message)

                setPositiveButton(R.string.general_ok) { _, _ ->
                    viewModelScope.launch { participantsRepository.toggleFollow(participant) }
                }
                setNegativeButton(R.string.cancel) { _, _ ->
                    callback()
                }

                show()
            }
        }

    }

    fun refreshData() {
        // Fire-and-forget refresh tied to viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
            eventRepository.refreshEvents()
        }
    }

}
