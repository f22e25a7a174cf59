package tracking

import app.display.ParticipantStats

/**
 * Event carrying the timer text and stats at finish.
 */
internal data class Finished(
    val timerText: String,
    val stats: ParticipantStats,
) : TrackingMapEvents
