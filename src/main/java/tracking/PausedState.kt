/*
 * Describes the paused tracking screen. The map, trackable bar and status line are shown, while
 * the FAB, the nav and the race preview are hidden. It does not subscribe, and it reports
 * gpsEnabled as isGpsEnabled.
 */
package tracking

import nu.veldezo.event_core.data.model.Participant

internal data class PausedState(
    val participant: Participant,
    val gpsEnabled: Boolean,
) : TrackingState(
    trackingFABVisible = false,
    trackingNavVisible = false,
    mapVisible = true,
    trackableBarVisible = true,
    statusLineVisible = true,
    racePreviewVisible = false,
    gpsEnabled = gpsEnabled,
    shouldSubscribe = false,
) {
    override val isGpsEnabled: Boolean
        get() = gpsEnabled

    override fun toString(): String =
        "Paused(participant=" + participant + ", gpsEnabled=" + gpsEnabled + ")"
}
