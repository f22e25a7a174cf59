package nu.veldezo.event_core.feature.timetable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Where the timetable screen leads: the live tracking map (its empty view's link) and the race's details (the info button). */
object TimetableFragmentDirections {
    fun toLiveTracking(): NavDirections = ActionOnlyNavDirections(R.id.action_timetableFragment_to_tracking)

    fun toInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_timetableFragment_to_race_detail)
}
