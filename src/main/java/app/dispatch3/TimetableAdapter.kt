/*
 * Shows timetable items in a RecyclerView and diffs list updates with the config the caller
 * passes, such as DIFF_CALLBACK. Each row inflates item_timetable. Its position decides which
 * breadcrumb halves show, so the rows join into one vertical line that is trimmed at the first and
 * last rows. The icon, time, title, subtitle and divider come from the item.
 */
package app.dispatch3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTimetableBinding
import app.format.DateFormatter
import app.timeline.ItemDiffCallback
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.TimetableItem

class TimetableAdapter(config: AsyncDifferConfig<TimetableItem>) :
    ListAdapter<TimetableItem, RecyclerView.ViewHolder>(config) {

    companion object {
        /**
         * Wraps ItemDiffCallback(5); because of erasure, the cast to a TimetableItem callback is
         * not checked at runtime.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK: AsyncDifferConfig<TimetableItem> =
            AsyncDifferConfig.Builder(ItemDiffCallback(5) as DiffUtil.ItemCallback<TimetableItem>).build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_timetable, parent, false)
        val binding = ItemTimetableBinding.bind(itemView)
        return TimetableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TimetableViewHolder, whatever the
        // view type.
        val binding = (holder as TimetableViewHolder).binding
        val item = getItem(position)

        val isFirstItem = position == 0
        // Checked against currentList, the list the differ last committed. With one item both
        // flags are true, so the first branch must stay ahead of the single-end branches.
        val isLastItem = position == currentList.lastIndex

        when {
            // Hide the line if only 1 item
            isFirstItem && isLastItem -> {
                binding.breadcrumbTop.isVisible = false
                binding.breadcrumbLineTop.isVisible = false
                binding.breadcrumbBottom.isVisible = false
                binding.breadcrumbLineBottom.isVisible = false
            }
            // Hide top of the line on first item
            isFirstItem -> {
                binding.breadcrumbTop.isVisible = false
                binding.breadcrumbLineTop.isVisible = false
                binding.breadcrumbBottom.isVisible = true
                binding.breadcrumbLineBottom.isVisible = true
            }
            // Hide bottom of the line on last item
            isLastItem -> {
                binding.breadcrumbTop.isVisible = true
                binding.breadcrumbLineTop.isVisible = true
                binding.breadcrumbBottom.isVisible = false
                binding.breadcrumbLineBottom.isVisible = false
            }
            // Default view
            else -> {
                // Middle items show both halves of the breadcrumb, so the line runs through
                // them.
                binding.breadcrumbTop.isVisible = true
                binding.breadcrumbLineTop.isVisible = true
                binding.breadcrumbBottom.isVisible = true
                binding.breadcrumbLineBottom.isVisible = true
            }
        }

        val icon = item.icon
        // Each bind sets every view, including hiding the icon when there is none, because a
        // recycled holder still shows the previous item.
        binding.icon.isVisible = icon != null
        if (icon != null) {
            binding.icon.setImageResource(icon.imageRes)
        }
        // A null time shows a dash.
        binding.time.text = item.time?.let { DateFormatter.format(it) } ?: "-"
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        // The last row gets no divider, since the line ends there too.
        binding.divider.isVisible = !isLastItem
    }
}
