/*
 * For kinds 0 to 2, returns the host activity's ViewModel store, creation extras or factory, and
 * otherwise the fragment itself. requireActivity throws if the fragment is detached.
 */
package app.ranking

import nu.veldezo.event_core.feature.ranking.RankingListFragment

class ViewModelSource(private val fragment: RankingListFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
