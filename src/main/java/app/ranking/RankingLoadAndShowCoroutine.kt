/*
 * Loads the first ranking page for the filter. On success it stores both pagination links and
 * merges the entries, and after a 500 ms delay it passes true to searchResults.
 */
package app.ranking

import app.common.safeApiCall
import app.common.valueOrNull
import app.sync.RankingPageRequest
import kotlinx.coroutines.delay

internal suspend fun RankingViewModel.rankingLoadAndShow(filter: String?) {
    // A failed request gives null, so no field, merge or delay happens.
    safeApiCall(RankingPageRequest(rankingRepository, filter, null)).valueOrNull()?.let {
        rankingId = it.pagination?.links?.prev
        nextPageUrl = it.pagination?.links?.next
        android.support.v4.media.session.b_2.n(loadState)
        // Merge the loaded entries into the rankings
        mergeRankings(it, false, false)
        delay(500)
        searchResults.k(true)
    }
}
