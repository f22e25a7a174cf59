/*
 * Estimates the participant's elevation on the course profile and publishes it for the elevation
 * chart. It reads the first position in the given list and the elevation points held in the map
 * view model's state. It then finds the profile points that bracket the position's distance and
 * interpolates linearly between them. From that it derives a gain above the first profile point
 * and a percentage grade. The three numbers pass through b_2.Z and are stored, with a slope
 * category, in the view model's mutableInfo; nothing is published when either list is empty.
 */
package participant.detail

import app.display.ElevationPoint
import app.display.ParticipantPosition
import app.dispatch3.ParticipantElevationInfo
import nu.veldezo.event_core.feature.timetable.ElevationGainSlope
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

suspend fun updateElevationChart(
    fragment: ParticipantDetailBottomSheetFragment,
    list: List<ParticipantPosition>,
) {
    val elevationViewModel = fragment.mapViewModel.value
    // Only the first position is used, and an empty list leaves mutableInfo untouched.
    if (list.isNotEmpty()) {
        val participantPosition = list.first()

        val elevationPoints: List<ElevationPoint> = elevationViewModel.mutableState.value.elevationPoints
        if (elevationPoints.isNotEmpty()) {
            val positionDistance = participantPosition.distance
            // A point lying exactly at the participant's distance falls into before, so for points
            // at 0, 1000 and 2000 and a distance of 1000 the bracketing segment runs from 1000 to
            // 2000.
            val before = elevationPoints.filter { it.distance <= positionDistance }
            val after = elevationPoints.filter { it.distance > positionDistance }

            // Interpolate the elevation at the participant's distance between the nearest points.
            var elevation: Double
            // Outside the profile the elevation is clamped to the first or last point in list
            // order.
            if (before.isEmpty()) {
                elevation = elevationPoints.first().elevation
            } else if (after.isEmpty()) {
                elevation = elevationPoints.last().elevation
            } else {
                val low = before.maxByOrNull { it.distance }!!
                elevation = low.elevation
                val high = after.minByOrNull { it.distance }!!
                val difference = high.distance - low.distance
                if (difference > 0.0) {
                    // Example: low at distance 1000 with elevation 50, high at 2000 with 70, and a
                    // position at 1500 give 50 + 20 × 0.5 = 60.
                    elevation = (high.elevation - elevation) * ((positionDistance - low.distance) / difference) + elevation
                }
            }
            val startElevation = elevationPoints.firstOrNull()
            val baseElevation = if (startElevation != null) startElevation.elevation else 0.0
            // Gain is measured from the first profile point and never goes below zero: a start of
            // 40 and an elevation of 60 give 20, while an elevation of 30 gives 0.
            val elevationGain = if (elevation > baseElevation) elevation - baseElevation else 0.0
            val grade = if (before.isNotEmpty() && after.isNotEmpty()) {
                val low = before.maxByOrNull { it.distance }!!
                val high = after.minByOrNull { it.distance }!!
                val elevationDelta = high.elevation - low.elevation
                val distanceDelta = high.distance - low.distance
                // Grade is the slope of the bracketing segment in percent, for example (70 − 50) /
                // 1000 × 100 = 2.0; at either end of the profile it is 0.
                if (distanceDelta > 0.0) elevationDelta / distanceDelta * 100 else 0.0
            } else {
                0.0
            }
            // The slope follows the sign of grade, so a position before or after the whole profile
            // is always reported as FLAT.
            elevationViewModel.mutableInfo.value = ParticipantElevationInfo(
                android.support.v4.media.session.b_2.Z(elevation),
                android.support.v4.media.session.b_2.Z(elevationGain),
                android.support.v4.media.session.b_2.Z(grade),
                slope = if (grade < 0.0) {
                    ElevationGainSlope.DOWNHILL
                } else if (grade > 0.0) {
                    ElevationGainSlope.UPHILL
                } else {
                    ElevationGainSlope.FLAT
                },
            )
        }
    }
}
