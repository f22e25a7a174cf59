package app.ranking

import app.common.safeApiCall
import app.common.valueOrNull
import app.sync.RankingPageRequest

/**
 * Fetches a page and keeps only the next-page link; a failed call leaves state unchanged.
 */
internal suspend fun RankingViewModel.rankingPageFetch(filter: String?) {
    safeApiCall(RankingPageRequest(rankingRepository, filter, null)).valueOrNull()?.let {
        // set the next page url to load
        nextPageUrl = it.pagination?.links?.next
        // merge the loaded entries into the rankings
        mergeRankings(it, false, false)
    }
}
