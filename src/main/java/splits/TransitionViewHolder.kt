package splits

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutBinding

/** A sport's transition row of [SplitsAdapter] (item_sport_transition): its icon, line and time. */
class TransitionViewHolder(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.root)
