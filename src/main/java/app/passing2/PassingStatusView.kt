package app.passing2

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReplayPagerItemBinding
import java.time.Duration
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.ReplayPassing

/**
 * A page of the full-screen replay's participant pager: the participant's passing, with the
 * distance covered and the time, which the running [job] keeps up to date through [calculate]
 * (the replay view model's distance and time of a passing at the current replay time). A tap
 * reports the page's position to [onClick].
 */
class PassingStatusView(
    val binding: ReplayPagerItemBinding,
    val lifecycleOwner: LifecycleOwner,
    val calculate: suspend (ReplayPassing) -> Pair<Double, Duration>,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /** The update loop of the bound passing; cancelled on rebind and recycle. */
    var job: Job? = null

    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    /** Empties the distance, time and progress before another passing is bound. */
    fun clear() {
        binding.status.text = ""
        binding.time.text = ""
        binding.progress.setProgress(0f)
    }

    // P6
    /**
     * One refresh of the page (app/passing2/PassingStatusUpdate): the distance and time of [passing]
     * at the replay's current time, and the ring's progress as the share of [total] metres covered.
     */
    suspend fun updateStatus(passing: ReplayPassing, total: Double) {
        showStatus(this, passing)
        val (distance, _) = calculate(passing)
        binding.progress.setProgress(if (total > 0.0) (distance / total * 100.0).coerceIn(0.0, 100.0).toFloat() else 0f)
    }
}
