package splits

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantDetailLastSplitBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import participant.detail.DetailSplit
import participant.detail.SplitProgress
import kotlin.math.roundToInt

/**
 * The splits list of the participant detail's during/after screens: a row per passed split (name
 * and kilometre, passing time, pace) and a progress bar before the split the participant is
 * heading from.
 */
class SplitsLoadingAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /** The whole kilometre of the last split (the distance the list runs to). */
    var lastKilometer: Int = 0
        private set

    class SplitRowHolder(val binding: ParticipantDetailLastSplitBinding) : RecyclerView.ViewHolder(binding.root)

    class ProgressRowHolder(val bar: LinearProgressIndicator) : RecyclerView.ViewHolder(bar)

    fun setItems(items: List<Any>, lastKilometer: Int) {
        this.lastKilometer = lastKilometer
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is SplitProgress) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            ProgressRowHolder(
                LinearProgressIndicator(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    max = 100
                },
            )
        } else {
            SplitRowHolder(ParticipantDetailLastSplitBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProgressRowHolder -> holder.bar.progress = ((item as SplitProgress).progress * 100).roundToInt()
            is SplitRowHolder -> {
                val split = item as DetailSplit
                holder.binding.labelTextView.text = "${split.name} - ${split.kilometer.toInt()}"
                holder.binding.valueTextView.text = DateUtils.formatElapsedTime(split.time.millis / 1000)
                holder.binding.actionTextView.text = split.pace
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is DetailSplit && newItem is DetailSplit) oldItem.id == newItem.id else oldItem == newItem

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
