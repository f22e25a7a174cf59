package splits

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

/** A split row of [SplitsAdapter] (item_split): its name, pace, passing time and progress bar. */
class SplitViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
