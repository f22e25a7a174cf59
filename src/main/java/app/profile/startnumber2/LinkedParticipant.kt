/*
 * Holds the participant a start number is linked to as a LinkState, labelled Linked.
 */
package app.profile.startnumber2

import nu.veldezo.event_core.data.model.Participant

data class LinkedParticipant(
    val participant: Participant,
) : LinkState {
    override fun toString(): String = "Linked(participant=$participant)"
}
