package app.ranking

import androidx.navigation.NavDirections

/** The rankings screen's navigation actions (RankingListFragment), as RankingClickListener takes them. */
object RankingListFragmentDirections {

    /** To the race picker, with the shown race. */
    fun actionRankingListToRaceRankingFragment(selectedRaceId: Long): NavDirections = ActionRankingListToRaceList(selectedRaceId)

    fun actionRankingListToRankingFilterFragment(rankingId: Long): NavDirections = ActionRankingListToRankingFilterFragment(rankingId)

    /** To the search in the shown race's ranking. */
    fun actionRankingListToRankingSearchFragment(raceId: Long, rankingId: Long): NavDirections =
        ActionRankingListToSearchRankingFragment(raceId, rankingId)
}
