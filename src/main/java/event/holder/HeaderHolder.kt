package event.holder

import app.databinding.LinearImageTextBinding
import events.overview.EventsOverviewClickAction
import recycler.BaseViewHolder

/**
 * A section header row of the events overview (title and arrow); [onClick] gets the row's adapter
 * position when a header with an arrow is clicked.
 */
class HeaderHolder(
    val binding: LinearImageTextBinding,
    val onClick: EventsOverviewClickAction,
) : BaseViewHolder(binding.rootLayout)
