/*
 * Applies the filter view model's updates to the screen: kind 0 receives a loading flag and swaps
 * the list and the spinner, while any other kind receives the filter rows.
 */
package app.filter

import android.view.View
import recycler.ListAdapterBase
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import functions.Callback

internal class FilterUpdateHandler(fragment : RankingFilterFragment, type: Int) : Callback {
    private val fragment : RankingFilterFragment =fragment
    private val type: Int = type

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val isLoading: Boolean = p1 as Boolean
                val binding: FragmentRankingFilterBinding = fragment.getBinding()
                // Exactly one of recycler and loader is visible at a time.
                binding.recycler.visibility = if (!isLoading) View.VISIBLE else View.GONE
                val binding2: FragmentRankingFilterBinding = fragment.getBinding()
                binding2.loader.visibility = if (!isLoading) View.GONE else View.VISIBLE
            }
            else -> {
                val it = p1 as List<FilterItemData>
                val binding3: FragmentRankingFilterBinding = fragment.getBinding()
                // Reset shows only when some row has a non-empty value; INVISIBLE rather than GONE
                // keeps its space in the layout.
                binding3.reset.visibility = if (it.any { !it.filterValue.isNullOrEmpty() }) View.VISIBLE else View.INVISIBLE

                val adapter: ListAdapterBase = fragment.adapter
                adapter.submitList(it)
            }
        }
        return Unit
    }

}
