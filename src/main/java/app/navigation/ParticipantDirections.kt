package app.navigation

import androidx.navigation.NavDirections

/**
 * Directions to a participant's detail sheet as the event profile opens them: [create] takes the
 * opening screen ([source]) and the participant's event, but the sheet is keyed by the participant
 * id alone (directions.ParticipantDirections).
 */
object ParticipantDirections {
    @JvmStatic
    fun create(source: Int, participantId: Long, eventId: Long): NavDirections =
        directions.ParticipantDirections(participantId)
}
