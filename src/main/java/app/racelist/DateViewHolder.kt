package app.racelist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding

/**
 * A date header of the race list; a tap hands its position to [onClick] (the adapter's date
 * click, which opens or closes the date's races).
 */
class DateViewHolder(
    val binding: ImageTextBinding,
    val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
