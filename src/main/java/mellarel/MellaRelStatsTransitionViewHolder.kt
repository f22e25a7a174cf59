package mellarel

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMultisportStatsTransitionBinding
import kotlinx.coroutines.Job

/**
 * A transition row of the multisport stats list; [job] is the per-second duration ticker of its
 * current item, cancelled when the row is bound again or recycled.
 */
class MellaRelStatsTransitionViewHolder(
    val binding: ItemMultisportStatsTransitionBinding,
    val lifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null
}
