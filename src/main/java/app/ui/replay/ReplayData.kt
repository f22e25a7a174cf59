package app.ui.replay

import app.display.ParticipantPassings
import java.time.Duration
import nu.veldezo.event_core.data.model.Race

/**
 * Race may be null; selectedTime is a Duration rather than a wall-clock instant.
 */
data class ReplayData(
    val race: Race?,
    val passings: List<ParticipantPassings>,
    val selectedTime: Duration,
) {
    // The replay time as the view model reads it
    val time: Duration get() = selectedTime
}
