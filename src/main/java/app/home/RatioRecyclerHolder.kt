/*
 * Hosts a nested RecyclerView of SponsorAdapter items inside an outer row. Its layout manager,
 * adapter and spacing are wired once in init, and the same layout manager is exposed through
 * LayoutManagerProvider.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerViewBinding
import app.timeline.SponsorAdapter
import nu.veldezo.event_core.components.RatioLayoutManager

class RatioRecyclerHolder(
    val binding: RecyclerViewBinding,
    isLarge: Boolean,
    val listener: (Any) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView), LayoutManagerProvider {

    val ratioLayoutManager = RatioLayoutManager(binding.rootView.context, 0.5f)
    val adapter =
        SponsorAdapter(isLarge) { listener(it) }

    init {
        binding.rootView.layoutManager = ratioLayoutManager
        binding.rootView.adapter = adapter
        // Type 0 resolves to spacing_general_small in the secondary constructor and puts that gap
        // to the left of every item after the first.
        binding.rootView.addItemDecoration(
            SpacingItemDecoration(
                binding.rootView,
                0
            )
        )
    }

    override fun getLayoutManager(): androidx.recyclerview.widget.RecyclerView.LayoutManager {
        return ratioLayoutManager
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
