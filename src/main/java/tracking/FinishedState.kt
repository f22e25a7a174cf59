package tracking

import app.display.ParticipantStats

/**
 * Event carrying the timer text and stats at finish.
 */
internal data class FinishedState(
    val timerText: String,
    val stats: ParticipantStats,
) : TrackingMapEvents {
    // The tracking map's message line shows the timer text, its subtitle the stats
    val title: String get() = timerText
    val participant: ParticipantStats get() = stats
}
