/*
 * Fetches the page a token names and appends its items after the current results.
 */
package app.ranking

import app.api.dataOrNull

internal suspend fun loadNextRankingPage(viewModel: SearchRankingViewModel, pageToken: String) {
    val response = viewModel.rankingRepository.getRankingPage(pageToken).dataOrNull()
    // A null response leaves the tokens and results unchanged.
    if (response != null) {
        viewModel.nextPageToken = response.pagination?.links?.next
        viewModel.mergeCollection(response, previous = false)
    }
}
