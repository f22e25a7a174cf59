package tracking

import app.display.ParticipantStats

/**
 * Event carrying the timer text and stats at start.
 */
internal data class Started(
    val timerText: String,
    val stats: ParticipantStats,
) : TrackingMapEvents
