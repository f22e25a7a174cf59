/*
 * Fetches the page a token names and puts its items before the current results.
 */
package app.ranking

import app.api.dataOrNull

internal suspend fun loadPreviousRankingPage(viewModel: SearchRankingViewModel, pageToken: String) {
    val response = viewModel.rankingRepository.getRankingPage(pageToken).dataOrNull()
    // A null response leaves the tokens and results unchanged.
    if (response != null) {
        viewModel.previousPageToken = response.pagination?.links?.previous
        viewModel.mergeCollection(response, previous = true)
    }
}
