/*
 * A compact row that keeps its listener. In clear(), it cancels any Coil load on its icon and
 * removes the drawable before reuse.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompactItemBinding
import app.timeline.TimelineCallback
import app.ui.content2.ContainerViewHolder
import coil.dispose

class SimpleImageViewHolder(
    val binding: CompactItemBinding,
    val listener: TimelineCallback,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    override fun clear() {
        with(binding.iconImage) {
            dispose()
            setImageDrawable(null)
        }
    }
}
