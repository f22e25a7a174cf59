/*
 * Binds the compact profile row in the timeline, built like TimelineItemHolder but over
 * ListItemBinding. create inflates item_timeline_profile and fills the binding from four looked-up
 * views. init hands the holder and listener to b_2.b0 and tints the dividerView ring with the
 * primary color, the ring that ProgressTickerJobSecond updates.
 */
package app.home

import android.support.v4.media.session.b_2
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner as K
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.display.ColorFactory
import app.timeline.TimelineItemListener
import app.ui.content2.ContainerViewHolder
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineItemHolderCompact(
    val binding: ListItemBinding,
    fragment: TimelineFragment,
    listener: TimelineItemListener,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /** The own profile's row (avatar, initials, "your profile", progress ring). */
        @JvmStatic
        fun create(parent: android.view.ViewGroup, fragment: TimelineFragment, listener: TimelineItemListener): TimelineItemHolderCompact {
            val root = android.view.LayoutInflater.from(parent.context)
                .inflate(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.item_timeline_profile, parent, false)
                as androidx.constraintlayout.widget.ConstraintLayout
            // Views are looked up by id and forced with !!, so a layout missing any of them throws
            // at creation. The trailing 0 is passed to ListItemBinding unchanged.
            val binding = ListItemBinding(
                root,
                root.findViewById<android.widget.ImageView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.image)!!,
                root.findViewById<android.view.View>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.initials)!!,
                root.findViewById<android.view.View>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.participantProgress)!!,
                root.findViewById<android.view.View>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.name)!!,
                0,
            )
            return TimelineItemHolderCompact(binding, fragment, listener)
        }
    }

    var progressJob: Job? = null

    /**
     * Stored only as a LifecycleOwner, so code reading it through this holder sees no
     * TimelineFragment API.
     */
    val fragment: K = fragment

    init {
        b_2.b0(this, listener)
        (binding.dividerView as DonutProgress).finishedStrokeColor = ColorFactory.primaryColor()
    }

    /**
     * Cancels the icon's pending Coil request before dropping the drawable, so a slow load cannot
     * reappear in a reused row.
     */
    override fun clear() {
        with(binding.iconView as ImageView) {
            dispose()
            setImageDrawable(null)
        }
    }
}
