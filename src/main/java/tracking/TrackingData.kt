package tracking

import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.LivePassing

/**
 * Holds the race's live passings and its participants' latest GPS pings.
 */
data class TrackingData(
    val passings: List<LivePassing>,
    val gpsPings: List<GpsPingEntity>,
)
