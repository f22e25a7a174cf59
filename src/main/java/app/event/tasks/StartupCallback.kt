/*
 * Turns startup, session and update results from the main activity into navigation, analytics user
 * properties, banners and update prompts. A single class covers every case. switchId picks the
 * branch, p1 is cast to the type that branch expects, and every branch returns Unit. Suspending
 * work is launched on the activity's lifecycle scope or the event view model's scope, so invoke
 * itself returns at once. A p1 of the wrong type for the chosen switchId throws
 * ClassCastException.
 */
package app.event.tasks

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.accessibility.HashCombiner
import app.activity.ActivityHandle
import app.compare.StateHolder
import app.directions.ActionGlobalRankingsDetail
import navigation.ArticleDestination as ProductionRankingDetail
import app.directions.ShowLoginScreen
import app.directions.ShowSignIn
import app.functions.Callback
import com.google.android.play.core.appupdate.AppUpdateInfo
import K8.MainNavGraphDirections as EventAppHelpers
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.logging.AppLogger
import app.navigation.NavAction
import app.network.retry.NetworkErrorHandler
import app.display.ArticleAction
import app.display.EmptyAction
import app.display.FlatAction
import app.display.GlobalLiveTracking
import app.display.LiveTracking
import app.display.ParticipantDetail
import app.display.PlainAction
import app.display.RankingsWithId
import app.event.ThemeColors
import com.bugsnag.android.l_2
import com.bugsnag.android.r1_2
import com.bugsnag.android.s1_2
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.analytics.Analytics
import nu.veldezo.shared.data.model.NetworkError

class StartupCallback(
    val activity: MainActivity,
    val switchId: Int,
) : Callback {

    /**
     * switchId is fixed at construction, so one instance always runs the same branch. Any id
     * outside 0 to 15 falls to the last branch, which checks update info.
     */
    override fun invoke(p1: Any?): Any {
        when (switchId) {
            0 -> {
                val p0: AppUpdateInfo = p1 as AppUpdateInfo
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // The update flow is resumed only when updateStatus is 3. It uses the activity's
                // result launcher and the activity's current update mode.
                if (p0.updateStatus == 3) {
                    activity.appUpdateManager.startUpdate(
                        p0,
                        activity.activityResultLauncher,
                        AppUpdateOptions.newBuilder(activity.appUpdateMode).build()
                    )
                }
                return Unit
            }

            1 -> {
                val p0: Event = p1 as Event
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                activity.setupBottomNavigation(p0)
                return Unit
            }

            2 -> {
                val p0: List<Profile> = p1 as List<Profile>
                // sessionViewModel.value must be a StateHolder. The received profile list is
                // handed to its state's update.
                val stateHolder = activity.sessionViewModel.value as StateHolder

                stateHolder.state.update(p0)
                return Unit
            }

            3 -> {
                // The two login branches ignore the Boolean value. Id 3 opens the login screen,
                // and id 4 opens sign-in with false.
                p1 as Boolean
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                c_2.w(
                    activity.navController,
                    ShowLoginScreen()
                )
                return Unit
            }

            4 -> {
                p1 as Boolean
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                c_2.w(
                    activity.navController,
                    ShowSignIn(false)
                )
                return Unit
            }

            5 -> {
                val p0: OnboardingPart = p1 as OnboardingPart
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // Only the first two onboarding parts map to a navigation action. Any other part
                // leaves direction null, so nothing is opened.
                val direction = when (p0) {
                    OnboardingPart.First -> NavAction(R.id.action_global_onboardingRoleFragment)

                    OnboardingPart.Second -> NavAction(R.id.action_global_profileSetupFragment)

                    else -> null
                }
                if (direction != null) {
                    c_2.w(activity.navController, direction)
                }
                return Unit
            }

            6 -> {
                p1 as Boolean
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // The Boolean is ignored. The bottom navigation is rebuilt from whatever event is
                // current when this runs.
                activity.setupBottomNavigation(ThemeColors.currentEvent.value)
                return Unit
            }

            7 -> {
                val p0: Profile? = p1 as Profile?
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                val analyticsState = activity.eventViewModel.analyticsService
                // event_id is set only while an event is selected. With no event, this property is
                // not touched.
                if (ThemeColors.hasEvent()) {
                    val eventId = ThemeColors.eventId.toString()
                    val providers = listOf(Analytics.Provider.FIREBASE)
                    if (providers.contains(Analytics.Provider.FIREBASE)) {
                        analyticsState.logger.firebaseAnalytics.setUserProperty("event_id", eventId)
                    }
                }
                // signed_in is "true" for a profile and "false" for null. It is set in both cases,
                // so signing out also updates it.
                val signedIn = (p0 != null).toString()
                if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                    analyticsState.logger.firebaseAnalytics.setUserProperty("signed_in", signedIn)
                }

                p0?.let {
                    val settings = it.eventSettings
                    val userState = l_2.e().g.get() as s1_2
                    userState.a = r1_2(it.id.toString(), it.email, it.fullName)
                    userState.a()
                    // Age is counted in whole years. A birth date one day short of 30 years ago
                    // gives 29, and exactly 30 years ago gives 30. With no birth date, the let
                    // yields null and toString sends the text "null".
                    val age = it.dateOfBirth?.let { dob -> Period.between(dob, LocalDate.now()).years }.toString()
                    val analytics = analyticsState.logger.firebaseAnalytics
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("age", age)
                    }
                    val gender = it.gender?.key
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("gender", gender)
                    }
                    val nationality = it.country
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("nationality", nationality)
                    }
                    val isPrivate = it.isPrivate.toString()
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("is_private_account", isPrivate)
                    }
                    // Without event settings, the role is sent as null, while the three flags
                    // below fall back to "false".
                    val role = settings?.role?.name?.lowercase()
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("event_role", role)
                    }
                    val newsletter = (settings?.newsletter ?: false).toString()
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("event_newsletter", newsletter)
                    }
                    val generalUpdates = (settings?.generalUpdate ?: false).toString()
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("event_general_updates", generalUpdates)
                    }
                    val trackingUpdates = (settings?.liveTrackingUpdate ?: false).toString()
                    if (listOf(Analytics.Provider.FIREBASE).contains(Analytics.Provider.FIREBASE)) {
                        analytics.setUserProperty("event_tracking_updates", trackingUpdates)
                    }
                }

                // Session observation starts only while an event is selected. It runs after all
                // the user properties above have been set.
                if (ThemeColors.hasEvent()) {
                    activity.eventViewModel.observeSession(ActivityHandle(activity))
                }
                return Unit
            }

            8 -> {
                val p0: NetworkError = p1 as NetworkError
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // A status in the retry list, while the retry policy is on, opens the
                // circuit-breaker dialog instead of a banner. For example, if the list holds 503,
                // a 503 error opens the dialog and a 404 shows a banner.
                val shouldNavigate = NetworkErrorHandler.retryPolicy.enabled &&
                    NetworkErrorHandler.retryStatusCodes.contains(p0.status)
                if (shouldNavigate) {
                    HashCombiner.navigate(R.id.action_global_circuitBreakerDialogFragment, activity.navController)
                } else {
                    // An error with no display message ends the branch without showing anything.
                    var message = p0.getDisplayMessage(activity) ?: return Unit
                    try {
                        // The message is tried as a string resource key, with dots turned into
                        // underscores, so "error.timeout" looks up error_timeout. getIdentifier
                        // returns 0 for an unknown name, and getString(0) then throws. The catch
                        // logs this and keeps the raw message.
                        val resourceName = message.replace(".", "_")
                        val resId = activity.resources.getIdentifier(resourceName, "string", activity.packageName)
                        message = activity.getString(resId)
                    } catch (e: Exception) {
                        AppLogger.instance.logErrorMessage("Error resolving message as resource: $message")
                    }
                    val banner = activity.systemBarsHelper.value
                    // The message is set before showBanner, so the banner appears with the new
                    // text.
                    banner.showMessage(message)
                    banner.showBanner()
                }
                return Unit
            }

            9 -> {
                p1 as Boolean
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                activity.finish()
                return Unit
            }

            10 -> {
                val p0: NotificationAction = p1 as NotificationAction
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // Each action kind opens at most one screen. Participant detail is loaded through
                // the view model's coroutine rather than navigated to here.
                when (p0) {
                    is LiveTracking -> {
                        c_2.w(
                            activity.navController,
                            EventAppHelpers.createWithDefaults(4, p0.participantId, p0.raceId)
                        )
                    }

                    is ParticipantDetail -> {
                        val viewModel = activity.eventViewModel
                        val participantId = p0.participantId
                        viewModel.viewModelScope.launch {
                            viewModel.displayParticipant(participantId)
                        }
                    }

                    is FlatAction -> {
                        c_2.w(
                            activity.navController,
                            EventAppHelpers.unsetRange()
                        )
                    }

                    is ArticleAction -> {
                        c_2.w(
                            activity.navController,
                            ProductionRankingDetail(p0.articleId)
                        )
                    }

                    EmptyAction ->
                        HashCombiner.navigate(R.id.action_global_explore, activity.navController)

                    PlainAction -> {
                        // Nothing to open for this action.
                    }

                    GlobalLiveTracking ->
                        c_2.w(
                            activity.navController,
                            EventAppHelpers.createWithDefaults(7, 0L, 0L)
                        )

                    is RankingsWithId -> {
                        c_2.w(
                            activity.navController,
                            ActionGlobalRankingsDetail(
                                p0.rankingId,
                                p0.raceId ?: -1L
                            )
                        )
                    }
                }
                return Unit
            }

            11 -> {
                val p0: Participant = p1 as Participant
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // The participant's own followTarget is used directly as the navigation action.
                c_2.w(activity.navController, p0.followTarget)
                return Unit
            }

            12 -> {
                val p0: Boolean? = p1 as Boolean?
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // syncNotificationSettings runs on the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed. A null value is passed through
                // unchanged.
                activity.lifecycleScope.launch {
                    activity.syncNotificationSettings(p0)
                }
                return Unit
            }

            13 -> {
                val p0: List<Participant> = p1 as List<Participant>
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                if (p0.isNotEmpty()) {
                    for (participant in p0) {
                        if (participant.finishTime != null) {
                            // Fails when the review delegate has not been initialised yet.
                            activity.inAppReviewDelegate
                            return Unit
                        }
                    }
                }
                return Unit
            }

            14 -> {
                val p0: FrameLayout = p1 as FrameLayout
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                // This uses the same rule as the center button in ScreenTrackingListener: the
                // frame is shown only when the activity has bottom menu items.
                p0.visibility = if (activity.hasBottomMenuItems) View.VISIBLE else View.GONE
                return Unit
            }

            15 -> {
                val p0: StartupState = p1 as StartupState
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                activity.lifecycleScope.launch {
                    // The new startup state is passed to syncEvents together with
                    // Lifecycle.State.STARTED.
                    activity.syncEvents(Lifecycle.State.STARTED, p0)
                }
                return Unit
            }

            else -> {
                // Like branch 0, this branch expects AppUpdateInfo, but it uses its own conditions
                // before starting the update.
                val appUpdateInfo = p1 as AppUpdateInfo
                val mode = activity.appUpdateMode
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                val isDownloaded = appUpdateInfo.updateStatus == 2
                // Only modes 1 and 0 are checked. For any other mode hasValue is false, so no
                // update starts. For example, mode 0 with updateStatus 2 and a non-null value for
                // mode-0 options starts the update, while the same info with status 3 does not.
                val hasValue = if (mode == 1)
                    appUpdateInfo.getValue(AppUpdateOptions.newBuilder(1).build()) != null
                else if (mode == 0)
                    appUpdateInfo.getValue(AppUpdateOptions.newBuilder(0).build()) != null
                else
                    false
                if (isDownloaded && hasValue) {
                    // The update starts with options built for the same mode that was just
                    // checked.
                    activity.appUpdateManager.startUpdate(
                        appUpdateInfo,
                        activity.activityResultLauncher,
                        AppUpdateOptions.newBuilder(mode).build()
                    )
                }
                return Unit
            }
        }
    }
}
