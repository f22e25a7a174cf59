/*
 * A follow-list row that passes itself and the listener to b_2.b0 and colors its progress ring
 * with the secondary color at creation. clear() cancels the image's Coil load and empties it
 * before reuse.
 */
package app.home

import android.support.v4.media.session.b_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FollowItemBinding
import app.display.ColorFactory
import app.timeline.TimelineCallback
import app.ui.content2.ContainerViewHolder
import coil.dispose

class ProgressImageViewHolder(
    val binding: FollowItemBinding,
    listener: TimelineCallback,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    init {
        b_2.b0(this, listener)
        with(binding.progress) {
            finishedStrokeColor = ColorFactory.secondaryColor()
        }
    }

    override fun clear() {
        with(binding.image) {
            dispose()
            setImageDrawable(null)
        }
    }
}
