package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Directions from the event profile screen to the live tracking map, centred on the profile's own
 * participant (the map's participantId and raceId arguments). [kind] is the profile screen's
 * action number; its participant card uses 4.
 */
data class EventProfileDirections(
    val kind: Int,
    val participantId: Long,
    val raceId: Long,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_tracking

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("participantId", participantId)
            putLong("raceId", raceId)
        }

    companion object {
        fun create(kind: Int, participantId: Long, raceId: Long): NavDirections =
            EventProfileDirections(kind, participantId, raceId)
    }
}
