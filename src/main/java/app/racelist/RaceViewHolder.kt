package app.racelist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding

/**
 * A race row of the race list; a tap hands its position to [onClick] (the adapter's race click,
 * which returns the race to the screen that asked for it).
 */
class RaceViewHolder(
    val binding: EventItemBinding,
    val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
