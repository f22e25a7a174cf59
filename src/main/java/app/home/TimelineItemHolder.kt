/*
 * Binds a timeline participant row. create inflates the layout and builds an EventItemBinding from
 * its views. The constructor passes the holder and listener to b_2.b0 and colors the fourthView
 * ring with the primary color, the ring that ProgressTickerJob later updates. The holder also
 * carries a mutable Job slot and the fragment typed as a LifecycleOwner.
 */
package app.home

import android.support.v4.media.session.b_2
import androidx.lifecycle.LifecycleOwner as K
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding
import app.display.ColorFactory
import app.timeline.TimelineItemListener
import app.ui.content2.ContainerViewHolder
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineItemHolder(
    val binding: EventItemBinding,
    fragment: TimelineFragment,
    listener: TimelineItemListener,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /** A followed participant's row (follow button, avatar, initials, name, progress ring). */
        @JvmStatic
        fun create(parent: android.view.ViewGroup, fragment: TimelineFragment, listener: TimelineItemListener): TimelineItemHolder {
            // attachToRoot is false because RecyclerView adds item views itself. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            val root = android.view.LayoutInflater.from(parent.context)
                .inflate(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.item_timeline_participant, parent, false)
                as androidx.constraintlayout.widget.ConstraintLayout
            // Each !! throws NullPointerException if the layout lacks that id, so a missing view
            // fails here at creation rather than at bind time.
            val binding = EventItemBinding(
                root,
                root.findViewById<nu.veldezo.event_core.components.EventProfileStateButton>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.followButton)!!,
                root.findViewById<android.widget.ImageView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.image)!!,
                root.findViewById<android.widget.TextView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.initials)!!,
                root.findViewById<android.widget.TextView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.name)!!,
                root.findViewById<DonutProgress>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.participantProgress)!!,
            )
            return TimelineItemHolder(binding, fragment, listener)
        }
    }

    /**
     * Null until a caller assigns it; nothing in this class starts or cancels it.
     */
    var progressJob: Job? = null

    val fragment: K = fragment

    init {
        b_2.b0(this, listener)
        (binding.fourthView as DonutProgress).finishedStrokeColor = ColorFactory.primaryColor()
    }

    override fun clear() {
        with(binding.iconImage) {
            dispose()
            setImageDrawable(null)
        }
    }
}
