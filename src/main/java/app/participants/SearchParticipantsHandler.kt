/*
 * Routes values from the search screen by type code: 0 a query into the view model's queryInput,
 * which starts a search, 1 a clicked item, 2 the refresh flag, and any other code a result list.
 */
package app.participants

import app.navigation.navigateSafely
import app.util.hideKeyboard
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchParticipantsHandler(
    val f: SearchParticipantsFragment,
    val type: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> onQueryChange(value as String)
            1 -> onItemClicked(value as Any)
            2 -> onRefreshVisibilityChange(value as Boolean)
            else -> onSearchResult(value as List<Participant>)
        }
    }

    private fun onQueryChange(query: String) {
        f.viewModel.queryInput.value = query
    }

    private fun onRefreshVisibilityChange(isRefreshing: Boolean) {
        f.binding.refreshLayout.isRefreshing = isRefreshing
    }

    private fun onSearchResult(result: List<Participant>) {
        f.resultsAdapter.submitParticipants(result, f.viewModel.pagination?.links?.next != null)
    }

    private fun onItemClicked(item: Any) {
        // The keyboard is hidden on every click, even when the item is not a participant and no
        // navigation follows.
        hideKeyboard(f, f.binding.query.windowToken)
        if (item is Participant) navigateSafely(f.fragmentScope, item.id)
    }
}
