/*
 * On every navigation change, logs a screen_view analytics event and asks the event view model to
 * load the page. For non-dialog destinations it also updates the bottom navigation and the center
 * button. The event id and name are taken from ThemeColors at the moment of the change.
 */
package app.event.tasks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.lifecycle.LiveTrackingAction
import app.navigation.ConfigStore
import app.navigation.NavDestination
import app.navigation.OnDestinationChangedListener
import app.event.ThemeColors
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.global.Feature

class ScreenTrackingListener(
    val activity: MainActivity
) : OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: ConfigStore,
        destination: NavDestination
    ) {
        val startupModeNone = MainActivity.STARTUP_MODE_NONE

        val viewModel = activity.eventViewModel
        val screenClass = destination.label.toString()
        val logger = viewModel.analyticsService
        val eventIdValue = ThemeColors.eventId
        // A value of -1L means there is no event, so the parameter is sent as null rather than the
        // text "-1". An empty event name is also sent as null.
        val eventId: Long? = if (eventIdValue == -1L) null else eventIdValue
        val eventName = ThemeColors.eventName.ifEmpty { null }
        val params = mapOf(
            "screen_class" to screenClass,
            "event_id" to eventId?.toString(),
            "event_name" to eventName
        )
        logger.track(AnalyticsEvent("screen_view", EventParams(params)))

        // Destinations on the dialog navigator open over the current screen, so the bottom bar and
        // center button keep their previous state for them.
        if (destination.navigatorName != "dialog") {
            activity.binding.bottomNavigation.visibility =
                if (activity.menuIds.contains(destination.id)) View.VISIBLE else View.GONE

            val feature = Feature.LIVE_TRACKING
            feature.applyIfEnabled(
                LiveTrackingAction(activity, 1)
            )

            // The center button is changed only when live tracking is off and route is on. In
            // every other case it is left as it was.
            if (!feature.isEnabled() && Feature.ROUTE.isEnabled()) {
                activity.binding.centerButton.visibility =
                    if (activity.hasBottomMenuItems) View.VISIBLE else View.GONE
            }
        }

        val pageViewModel = activity.eventViewModel
        // This also runs for dialog destinations. The load is tied to the view model's scope, so
        // it is cancelled when the view model is cleared.
        pageViewModel.viewModelScope.launch {
            pageViewModel.loadPage()
        }
    }
}
