/*
 * Pairs a participant and series colour with untyped split data.
 */
package app.display

import nu.veldezo.event_core.data.model.Participant

data class ParticipantData(
    val participant: Participant,
    val seriesColor: Int,
    val splitData: List<*>
)
