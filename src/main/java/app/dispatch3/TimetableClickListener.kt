/*
 * Handles taps on the timetable screen, with caseIndex choosing between sharing the race, opening
 * the race map and a call on the fragment's NavController. Before acting, the share and map
 * branches both record an analytics event carrying the current event name and the race id from the
 * fragment arguments.
 */
package app.dispatch3

import app.analytics.StandardEvent
import android.view.View
import com.google.android.gms.internal.measurement.s1_2
import app.analytics.AnalyticsEvent
import app.display.EntityReference
import navigation.MapDirections
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import time.Clock

class TimetableClickListener(
    @JvmField val fragment: TimetableFragment,
    @JvmField val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                val raceId = fragment.args.raceId
                val analytics = viewModel.analytics
                val eventName = viewModel.eventName.d() as String?
                analytics.tracker.track(AnalyticsEvent("timetable_click_share", StandardEvent(eventName, 4, raceId)))
                // The reference is timestamped with Clock.now() at the moment of the tap.
                // requireActivity throws if the fragment is not attached to an activity.
                val label = EntityReference("timetable", "race_id", fragment.args.raceId, Clock.now())
                val activity = fragment.requireActivity()
                s1_2.q(activity, label)
            }
            1 -> {
                val viewModel = fragment.viewModel
                val raceId = fragment.args.raceId
                val analytics = viewModel.analytics
                val eventName = viewModel.eventName.d() as String?
                analytics.tracker.track(AnalyticsEvent("timetable_click_show_map", StandardEvent(eventName, 4, raceId)))
                // The map destination is built from the same race id as the tracked event, so both
                // refer to one race.
                com.bumptech.glide.c_2.w(
                    fragment.navController.value as androidx.navigation.NavController,
                    MapDirections.toMap(5, 0L, fragment.args.raceId)
                )
            }
            else -> {
                (fragment.navController.value as androidx.navigation.NavController).o()
            }
        }
    }
}
