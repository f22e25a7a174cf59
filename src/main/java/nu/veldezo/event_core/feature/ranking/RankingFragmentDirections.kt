package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Navigation actions of the rankings search screen (SearchRankingFragment). */
object RankingFragmentDirections {

    /** To the ranking filter screen, with the id of the ranking whose filters are edited. */
    data class ActionRankingFragmentToRankingFilterFragment(val rankingId: Long) : NavDirections {
        override val actionId: Int = R.id.action_searchRankingFragment_to_rankingFilterFragment

        override val arguments: Bundle
            get() = Bundle().apply { putLong("rankingId", rankingId) }
    }

    fun actionRankingFragmentToRankingFilterFragment(rankingId: Long): NavDirections =
        ActionRankingFragmentToRankingFilterFragment(rankingId)
}
