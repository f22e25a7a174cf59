package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The rankings tab opened on ranking [rankingId] of race [raceId] (-1 = none), as a push names them. */
data class ActionGlobalRankingsDetail(val rankingId: Long, val raceId: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_global_ranking_list
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("rankingId", rankingId)
            putLong("raceId", raceId)
        }
}
