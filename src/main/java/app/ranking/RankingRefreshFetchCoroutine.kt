/*
 * Reloads the first ranking page for the filter. It keeps only the previous-page link and merges
 * the entries with the first flag set to true.
 */
package app.ranking

import app.common.safeApiCall
import app.common.valueOrNull
import app.sync.RankingPageRequest

internal suspend fun RankingViewModel.rankingRefreshFetch(filter: String?) {
    safeApiCall(RankingPageRequest(rankingRepository, filter, null)).valueOrNull()?.let {
        rankingId = it.pagination?.links?.prev
        // Merge the loaded entries into the rankings
        mergeRankings(it, true, false)
    }
}
