package tracking

import app.display.ParticipantStats

/**
 * Event carrying the timer text and stats at start.
 */
internal data class StartedState(
    val timerText: String,
    val stats: ParticipantStats,
) : TrackingMapEvents {
    // The tracking map's message line shows the timer text, its subtitle the stats
    val title: String get() = timerText
    val participant: ParticipantStats get() = stats
}
