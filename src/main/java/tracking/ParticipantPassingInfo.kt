package tracking

import app.display.ParticipantStats
import nu.veldezo.event_core.data.model.Participant

/**
 * timelineDistanceFromStart is the participant's position along the timeline, and participantStats
 * may be absent.
 */
data class ParticipantPassingInfo(
    val participant: Participant,
    val participantStats: ParticipantStats?,
    val isWaiting: Boolean,
    val timelineDistanceFromStart: Double
) {
    // The tracking map's subtitle matches entries by participant and, while the participant
    // is not waiting, words it from the distance along the timeline
    val info: Participant get() = participant
    val isPassing: Boolean get() = !isWaiting
    val passing: Double get() = timelineDistanceFromStart
}
