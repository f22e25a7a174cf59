/*
 * Maps JSON action names to button actions paired with optional navigation directions. SELFIE uses
 * a fixed global action, LIVE_TRACKING and RANKING take theirs from DirectionFactory, and
 * REGISTRATION has none.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import K8.DirectionFactory
import com.squareup.moshi.Json
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

@Suppress("EnumEntryName")
enum class ButtonAction(val directions: NavDirections?) {
    @Json(name = "selfie")
    SELFIE(ActionOnlyNavDirections(R.id.action_global_selfie)),

    @Json(name = "live_tracking")
    LIVE_TRACKING(DirectionFactory.liveTrackingDirections()),

    @Json(name = "ranking")
    RANKING(DirectionFactory.rankingDirections()),

    @Json(name = "registration")
    REGISTRATION(null),
}
