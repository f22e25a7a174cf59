package app.home

import android.support.v4.media.session.b_2
import androidx.lifecycle.K
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding
import app.display.ColorFactory
import app.timeline.TimelineItemListener
import app.ui.content2.ContainerViewHolder
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Timeline row with a progress ring; progressJob holds the ticker updating that ring.
 */
class TimelineItemHolder(
    val binding: EventItemBinding,
    fragment: TimelineFragment,
    listener: TimelineItemListener,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * A running ticker keeps writing to this holder's ring, so it must be cancelled before the
     * holder is rebound.
     */
    var progressJob: Job? = null

    val fragment: K = fragment

    init {
        // The ring colour is set once at creation, because it does not vary per item.
        b_2.b0(this, listener)
        (binding.progress as DonutProgress).finishedStrokeColor = ColorFactory.primaryColor()
    }

    override fun clear() {
        with(binding.iconImage) {
            dispose()
            setImageDrawable(null)
        }
    }
}
