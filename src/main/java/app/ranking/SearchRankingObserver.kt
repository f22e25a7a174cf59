/*
 * Reacts to observed values for the search ranking screen, where the constructor's type picks how
 * the untyped value is cast and used: type 0 is a picked participant, 1 the search text, 2 the
 * loading flag, and any other type the participant list.
 */
package app.ranking

import com.bumptech.glide.c_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchRankingObserver(
    private val fragment: SearchRankingFragment,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * Each branch casts without checking, so the type must match what the observed source emits or
     * the cast throws.
     */
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // A participant was picked from the results
                val participant = it as Participant

                val windowToken = fragment.binding.searchField.windowToken
                androidx.camera.core.impl.utils.executor.g_2.F(fragment, windowToken)
                c_2.w(fragment.lazyScope.value, participant.followTarget)
            }
            1 -> {
                // Update the search query
                val query = it as String
                fragment.viewModel.queryLiveData.value = query
            }
            2 -> {
                // Update the loading indicator
                val isLoading = it as Boolean
                fragment.binding.swipeRefresh.isRefreshing = isLoading
            }
            else -> {
                // Update the participants
                val participants = it as List<Participant>
                val adapter = fragment.rankingAdapter
                val viewModel = fragment.viewModel
                // Position falls back to 1 when the first result is missing or not a Participant,
                // and position 1 means no earlier-page control even with a previous page token.
                val position = (viewModel.resultsLiveData.value?.firstOrNull() as? Participant)?.currentPosition ?: 1
                adapter.submitParticipants(
                    participants,
                    position != 1 && viewModel.previousPageToken != null,
                    fragment.viewModel.nextPageToken != null
                )
            }
        }
    }
}
