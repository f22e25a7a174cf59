/*
 * A playback-controls row whose only setup is handing itself and the listener to b_2.b0. clear()
 * cancels any Coil load on the seekbar view and removes its drawable, so a reused row starts
 * empty.
 */
package app.home

import android.support.v4.media.session.b_2
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaybackControlsBinding
import app.timeline.TimelineCallback
import app.ui.content2.ContainerViewHolder
import coil.dispose

class ImageViewHolder(
    val binding: PlaybackControlsBinding,
    listener: TimelineCallback,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    init {
        b_2.b0(this, listener)
    }

    override fun clear() {
        with(binding.seekbar as ImageView) {
            dispose()
            setImageDrawable(null)
        }
    }
}
