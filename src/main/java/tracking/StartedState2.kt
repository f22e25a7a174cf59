/*
 * Describes the started tracking screen. The nav, trackable bar and status line are shown, while
 * the map, FAB and race preview are hidden. It subscribes, and its toString prints "Started"
 * rather than the class name.
 */
package tracking

import nu.veldezo.event_core.data.model.Participant

internal data class StartedState2(
    val participant: Participant,
    val gpsEnabled: Boolean,
) : TrackingState(
    trackingFABVisible = false,
    trackingNavVisible = true,
    mapVisible = false,
    trackableBarVisible = true,
    statusLineVisible = true,
    racePreviewVisible = false,
    gpsEnabled = gpsEnabled,
    shouldSubscribe = true,
) {
    override val isGpsEnabled: Boolean
        get() = gpsEnabled

    override fun toString(): String =
        "Started(participant=" + participant + ", gpsEnabled=" + gpsEnabled + ")"
}
