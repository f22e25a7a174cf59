/*
 * Runs one timeline action with no argument, and the integer kind given at construction picks
 * which one. Kind 0 does on-screen setup: it may raise the feature-discovery flag and decides
 * whether the outdated-event message shows. Kinds 1–3, 7 and 8 pass a destination and the
 * fragment's nav controller to NavigationHelper; 7 and 8 log an analytics event first. Kind 4
 * loads the previous page, 5 requests the newsletter and logs a click, and 6 builds a banner. Any
 * other kind refetches the timeline and calls the fragment's retry hook.
 */
package app.timeline

import analytics.EventParams
import android.support.v4.media.session.b_2
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import events.ActiveEvent
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import preferences.Preferences

/**
 * Each instance is bound to one fragment and one kind; kinds 0–8 have their own branch, and every
 * other value falls to the refetch branch.
 */
class TimelineActionHandler(
    val fragment: TimelineFragment,
    val kind: Int,
) : TimelineAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = fragment.eventViewModel()
                val eventId = fragment.eventViewModel().eventId
                // Feature discovery needs three things: the view model must allow it, the
                // "feature_discovery_shown" flag must be false or absent, and the current event id
                // must already be in welcomeShown.
                if (viewModel.canShowFeatureDiscovery()) {
                    if (!Preferences.defaultPreferences.getBoolean("feature_discovery_shown", false) &&
                        Preferences.welcomeShown.contains(eventId)
                    ) {
                        b_2.f0(viewModel.showFeatureDiscovery)
                        // Writing the flag as true means later passes through this branch skip
                        // feature discovery, even for other events.
                        val editor = Preferences.defaultPreferences.edit()
                        b_2.W(editor, "feature_discovery_shown" to true)
                        editor.apply()
                    }
                }

                val eventViewModel = fragment.eventViewModel()
                // With no active event the outdated-event message state is left as it was.
                val event = ActiveEvent.event.d()
                if (event != null) {
                    // Only for events that took place more than two weeks ago
                    val isPastEvent = ChronoUnit.WEEKS.between(event.dateFrom, ZonedDateTime.now()) > 2L
                    val preferences = Preferences.defaultPreferences
                    // The message shows only when the event is past and its id is not in the
                    // dismissed list, so dismissing it hides it for that event.
                    eventViewModel.showOutdatedEventMessage.value =
                        !Preferences.dismissedEventIds(preferences).contains(eventViewModel.eventId) && isPastEvent
                }
            }

            1 -> {
                NavigationHelper.navigate(R.id.action_timeline_to_profile, fragment.navController())
            }

            2 -> {
                NavigationHelper.navigate(R.id.action_timeline_to_findParticipantsFragment, fragment.navController())
            }

            3 -> {
                NavigationHelper.navigate(R.id.action_timeline_to_settingsFragment, fragment.navController())
            }

            4 -> {
                // Without pagination or a next link this is the last page, and nothing more is
                // loaded; while a page is loading, a rebind of the loader row asks nothing again.
                fragment.eventViewModel().loadPreviousPage()
            }

            5 -> {
                val viewModel = fragment.eventViewModel()
                // The request runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than to this call.
                viewModel.viewModelScope.launch {
                    viewModel.requestNewsletter()
                }

                // We don't wait for the request to finish
                viewModel.analytics.logger.logEvent(
                    AnalyticsEvent("newsletter_card_click_activate_newsletter", EventParams(null as Long?, 3))
                )
            }

            // Kind 6 is the only branch that returns something other than Unit, so the caller gets
            // the built banner back.
            6 -> {
                // The banner's second line is empty here; the fragment's newsletter collector
                // sets it before showing.
                val banner = e_2.l(
                    fragment.binding().coordinator,
                    fragment.requireContext().getDrawable(R.drawable.ic_email)!!,
                    fragment.requireContext().getColor(R.color.colorBlack),
                    fragment.getString(R.string.subscribed),
                    "",
                )
                banner.message("")
                return banner
            }

            7 -> {
                fragment.eventViewModel().analytics.logger.logEvent(
                    AnalyticsEvent("timeline_click_notifications", EventParams(null as Long?, 3))
                )
                NavigationHelper.navigate(R.id.action_timeline_to_notificationsFragment, fragment.navController())
            }

            8 -> {
                fragment.eventViewModel().analytics.logger.logEvent(
                    AnalyticsEvent("timeline_click_following", EventParams(null as Long?, 3))
                )
                NavigationHelper.navigate(R.id.action_timeline_to_favoritesFragment, fragment.navController())
            }

            else -> {
                // The refetch happens before the fragment's retry hook, and this branch runs for
                // any kind outside 0–8, including negative values.
                fragment.eventViewModel().fetchEventTimeline()
                fragment.onTimelineRetry()
            }
        }
        return Unit
    }
}
