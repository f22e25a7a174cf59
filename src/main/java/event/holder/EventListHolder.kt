package event.holder

import app.home.SpacingItemDecoration
import app.databinding.HorizontalSportsListBinding
import recycler.BaseViewHolder
import app.program.ui.MultiActionLambda
import events.overview.EventsOverviewClickAction
import events.overview.adapter.SportCountAdapter
import nu.veldezo.event_core.components.RatioLayoutManager

internal class EventListHolder(
    private val binding: HorizontalSportsListBinding,
    private val listCallback: EventsOverviewClickAction
) :
    BaseViewHolder(binding.root) {

    var callback: SpacingItemDecoration? = null
    /**
     * Each holder creates its own layout manager.
     */
    val layoutManager = RatioLayoutManager(binding.root.context, 0.33333334F)
    val adapter =
        SportCountAdapter(MultiActionLambda(14, this))

    init {
        // The inner list does not take part in nested scrolling with its parent.
        binding.list.isNestedScrollingEnabled = false
        with(binding) {
            list.adapter = adapter
        }
    }
}
