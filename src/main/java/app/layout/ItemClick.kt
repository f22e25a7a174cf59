package app.layout

import androidx.recyclerview.widget.RecyclerView

/** Taps on the row report the row's adapter position to [action] (none while the row is not in the list). */
fun RecyclerView.ViewHolder.setOnItemClick(action: (Int) -> Unit) {
    itemView.setOnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) action(position)
    }
}
