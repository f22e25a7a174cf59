package K8

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The main graph's global directions (as Safe Args writes them), under the short name the main
 * shell uses: e = to the rankings, f = to live tracking. f takes Safe Args' default mask: bit 1
 * leaves participantId at its default (-1), bit 2 raceId (-1), bit 4 isFromTile (false); an
 * argument whose bit is clear is given (isFromTile is then true: the tile opens tracking).
 */
object b_2 {
    @JvmStatic
    fun e(): NavDirections = GlobalDirections(
        R.id.action_global_ranking_list,
        Bundle().apply {
            putLong("rankingId", -1L)
            putLong("raceId", -1L)
        }
    )

    @JvmStatic
    fun f(mask: Int, participantId: Long, raceId: Long): NavDirections = GlobalDirections(
        R.id.action_global_tracking,
        Bundle().apply {
            putLong("participantId", if ((mask and 1) != 0) -1L else participantId)
            putLong("raceId", if ((mask and 2) != 0) -1L else raceId)
            putBoolean("isFromTile", (mask and 4) == 0)
        }
    )

    private class GlobalDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections {
        override fun toString(): String = "GlobalDirections(actionId=$actionId, arguments=$arguments)"
    }

    /** [f] and [e] under the names StartupCallback calls them by (app.helpers.EventAppHelpers in its version). */
    @JvmStatic
    fun createWithDefaults(mask: Int, participantId: Long, raceId: Long): NavDirections = f(mask, participantId, raceId)

    @JvmStatic
    fun unsetRange(): NavDirections = e()
}
