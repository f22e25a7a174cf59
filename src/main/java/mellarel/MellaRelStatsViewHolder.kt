package mellarel

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMultisportStatsBinding
import kotlinx.coroutines.Job

/**
 * A leg row of the multisport stats list; [job] is the per-second duration ticker of its current
 * item, cancelled when the row is bound again or recycled.
 */
class MellaRelStatsViewHolder(
    val binding: ItemMultisportStatsBinding,
    val lifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null
}
