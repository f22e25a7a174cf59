package participants

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/** The results list's actions on the search screen: kind 0 searches the query again (the empty state's button), 1 loads the next page. */
class SearchParticipantsPagingListener(val fragment: SearchParticipantsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.search(fragment.viewModel.queryInput.value.orEmpty(), isPaging = false)
            else -> fragment.viewModel.loadNextPage()
        }
    }
}
