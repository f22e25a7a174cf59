/*
 * Returns one of several objects, chosen by a number fixed at construction: the activity's
 * view-model store, creation extras or factory, the fragment's arguments, or the fragment itself.
 */
package app.ranking

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

internal class SearchRankingOwnerProvider(
    private val fragment: SearchRankingFragment,
    private val kind: Int,
) {
    fun provideOwner(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> {
            val fragment = fragment
            // Missing arguments throw instead of returning null.
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        else -> fragment
    }
}
