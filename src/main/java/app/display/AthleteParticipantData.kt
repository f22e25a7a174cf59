/*
 * Bundles a participant, its series colour and an optional, nullable SplitX.
 */
package app.display

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SplitX

data class AthleteParticipantData(
    val participant: Participant,
    val seriesColor: Int,
    val splitData: SplitX?
)
