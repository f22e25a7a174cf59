package participants

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

/** The results list's actions on the find screen: kind 0 reloads (the empty state's button), 1 loads the next page. */
class FindParticipantsPagingListener(val fragment: FindParticipantsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.refresh()
            else -> fragment.viewModel.loadNextPage()
        }
    }
}
