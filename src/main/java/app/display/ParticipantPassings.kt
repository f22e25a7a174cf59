/*
 * Groups a participant's replay passings under that participant's id.
 */
package app.display

import nu.veldezo.event_core.data.model.ReplayPassing

data class ParticipantPassings(
    val participantId: Long,
    val passings: List<ReplayPassing>
)
