/*
 * Groups a participant's MellaRelStatsItem list under that participant's id.
 */
package app.display

import nu.veldezo.event_core.data.model.MellaRelStatsItem

data class ParticipantMellaRelStats(
    val participantId: Long,
    val stats: List<MellaRelStatsItem>
)
