package app.home

import android.support.v4.media.session.b_2
import android.widget.ImageView
import androidx.lifecycle.K
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.display.ColorFactory
import app.timeline.TimelineItemListener
import app.ui.content2.ContainerViewHolder
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Compact timeline row built on ListItemBinding, with the ring in the eventTitle slot.
 */
class TimelineItemHolderCompact(
    val binding: ListItemBinding,
    fragment: TimelineFragment,
    listener: TimelineItemListener,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Cancel this job before rebinding, or the ring keeps showing the previous participant.
     */
    var progressJob: Job? = null

    val fragment: K = fragment

    init {
        // The ring colour is applied once, when the holder is created.
        b_2.b0(this, listener)
        (binding.eventTitle as DonutProgress).finishedStrokeColor = ColorFactory.primaryColor()
    }

    override fun clear() {
        with(binding.iconView as ImageView) {
            dispose()
            setImageDrawable(null)
        }
    }
}
