package tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Directions to the live tracking map for one participant (the map's arguments, as
 * TrackingMapFragmentArgs reads them: participantId, raceId, isFromTile).
 */
data class TrackingDirections(
    val participantId: Long,
    val raceId: Long,
    val isFromTile: Boolean = false,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_tracking

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("participantId", participantId)
            putLong("raceId", raceId)
            putBoolean("isFromTile", isFromTile)
        }

    companion object {
        /** The tracking map of [participantId] in [raceId]; [flags] are the callers' default-argument bits. */
        @JvmStatic
        fun forParticipant(flags: Int, participantId: Long, raceId: Long): NavDirections =
            TrackingDirections(participantId, raceId)
    }
}
