/*
 * Shows a list of ListShortcut items, each with an icon, a title and a subtitle in one
 * ProgressViewHolder layout, and reports a tapped shortcut to the callback given to the
 * constructor.
 */
package app.timeline

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.ProgressViewHolder
import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutAdapter(
    private val onShortcutClick: (ListShortcut) -> Unit
) : ListAdapter<ListShortcut, RecyclerView.ViewHolder>(DIFF) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder creates only ProgressViewHolder.
        holder as ProgressViewHolder
        val shortcut = getItem(position)
        holder.binding.run {
            // If there is no icon, the image is cleared so a recycled view does not keep the
            // previous one.
            shortcut.icon?.let { iconView.setImageResource(it.imageRes) } ?: iconView.setImageDrawable(null)
            titleView.text = shortcut.title
            subtitleView.text = shortcut.subtitle
        }
    }

    /**
     * There is a single view type. The click looks up the shortcut by position when the tap
     * happens, not when the row is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProgressViewHolder.create(parent) { position -> onShortcutClick(getItem(position)) }

    companion object {

        /**
         * Shared across instances, and built with the argument 1.
         */
        private val DIFF = ItemDiffCallback(1) as DiffUtil.ItemCallback<ListShortcut>
    }
}
