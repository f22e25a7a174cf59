package app.program.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import kotlinx.coroutines.Job
import recycler.BaseViewHolder

/**
 * A race row of the event program; a tap hands the row's position to [onClick] (the program's
 * position-to-race switch). [timer] is the countdown running for a race that has not started.
 */
class RaceViewHolder(
    val binding: ListItemBinding,
    val lifecycleOwner: Fragment,
    onClick: (Any?) -> Any?,
) : BaseViewHolder(binding.root) {
    var timer: Job? = null

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
