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
)
