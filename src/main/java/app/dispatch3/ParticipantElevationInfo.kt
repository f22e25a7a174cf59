/*
 * Immutable value grouping an elevation, a gain, a grade and a slope category.
 */
package app.dispatch3

import nu.veldezo.event_core.feature.timetable.ElevationGainSlope

data class ParticipantElevationInfo(
    val elevation: Double,
    val gain: Double,
    val grade: Double,
    val slope: ElevationGainSlope,
)
