package directions

import androidx.navigation.NavDirections
import tracking.TrackingDirections

/**
 * Directions from the event profile screen to the live tracking map, centred on the profile's own
 * participant: the tracking map's own directions ([TrackingDirections]). [kind] is the profile
 * screen's action number; its participant card uses 4.
 */
object EventProfileDirections {
    fun create(kind: Int, participantId: Long, raceId: Long): NavDirections =
        TrackingDirections(participantId, raceId)
}
