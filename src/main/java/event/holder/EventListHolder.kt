/*
 * Row holder for a horizontal list of sports; a tapped sport reaches the overview's click action
 * through onSportClick.
 */
package event.holder

import app.home.SpacingItemDecoration
import app.databinding.HorizontalSportsListBinding
import recycler.BaseViewHolder
import app.program.ui.MultiActionLambda
import events.overview.EventsOverviewClickAction
import events.overview.adapter.SportCountAdapter
import nu.veldezo.event_core.components.RatioLayoutManager
import nu.veldezo.event_core.data.model.Sport
import sportfilter.SportFilterHolder

internal class EventListHolder(
    val binding: HorizontalSportsListBinding,
    private val listCallback: EventsOverviewClickAction
) :
    BaseViewHolder(binding.rootView), SportFilterHolder {

    /**
     * Forwards the tapped sport to listCallback unchanged.
     */
    override val onSportClick: (Sport) -> Unit = { sport -> listCallback(sport) }

    var itemDecoration: SpacingItemDecoration? = null
    val layoutManager = RatioLayoutManager(binding.rootView.context, 0.33333334F)
    val adapter =
        SportCountAdapter(MultiActionLambda(14, this))

    init {
        // Keeps the inner list from joining nested scrolling with the scrolling container it sits
        // in.
        binding.list.isNestedScrollingEnabled = false
        with(binding) {
            list.adapter = adapter
        }
    }
}
