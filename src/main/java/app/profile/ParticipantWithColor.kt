package app.profile

import nu.veldezo.event_core.data.model.Participant

/**
 * A compared participant with the colour its line, bar and avatar ring are drawn in (the compare
 * screens' favourites row and rankings).
 */
data class ParticipantWithColor(
    @JvmField val participant: Participant,
    val color: Int,
)
