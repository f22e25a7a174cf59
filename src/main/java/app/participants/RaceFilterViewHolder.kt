package app.participants

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalRaceItemBinding

/** One race chip of the race filter row; a tap hands the chip's adapter position to [onClick]. */
class RaceFilterViewHolder(
    val binding: HorizontalRaceItemBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
