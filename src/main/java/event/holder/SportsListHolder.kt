package event.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalSportsListBinding
import app.home.LayoutManagerProvider
import app.program.ui.MultiActionLambda
import events.overview.EventsOverviewClickAction
import events.overview.adapter.SportCountAdapter
import nu.veldezo.event_core.data.model.Sport
import recycler.BaseViewHolder
import sportfilter.SportFilterHolder

/**
 * The events overview's scrolling row of sports (more than three); a sport's click goes to
 * [listCallback]. Its layout manager is handed out so the row's scroll position can be kept.
 */
class SportsListHolder(
    val binding: HorizontalSportsListBinding,
    val listCallback: EventsOverviewClickAction,
) : BaseViewHolder(binding.rootView), LayoutManagerProvider, SportFilterHolder {

    override val onSportClick: (Sport) -> Unit = { sport -> listCallback(sport) }

    val layoutManager = LinearLayoutManager(binding.rootView.context, RecyclerView.HORIZONTAL, false)

    val adapter = SportCountAdapter(MultiActionLambda(14, this))

    init {
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
    }

    override fun getLayoutManager(): androidx.recyclerview.widget.RecyclerView.LayoutManager = layoutManager
}
