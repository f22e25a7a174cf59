/*
 * Shows each EventsOverviewHeaderType as a row with a title and an arrow. Whether a row reacts to
 * clicks follows the type's showArrow and is decided again at every bind, since holders are
 * recycled between types.
 */
package eventsoverview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import recycler.BaseViewHolder

/**
 * The section headers of the events overview (sports, today, upcoming, finished); a header with an
 * arrow hands its type to [onHeaderClick] when clicked, the others are not clickable.
 */
class EventsOverviewHeaderAdapter(val onHeaderClick: (EventsOverviewHeaderType) -> Unit) :
    ListAdapter<EventsOverviewHeaderType, EventsOverviewHeaderAdapter.HeaderHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventsOverviewHeaderType>() {
            // Headers are compared by equality alone, so two equal types in the list count as the
            // same item.
            override fun areItemsTheSame(oldItem: EventsOverviewHeaderType, newItem: EventsOverviewHeaderType) = oldItem == newItem

            override fun areContentsTheSame(oldItem: EventsOverviewHeaderType, newItem: EventsOverviewHeaderType) = oldItem == newItem
        }
    }

    /**
     * The holder keeps the title and arrow views so binding does no view lookups.
     */
    class HeaderHolder(root: View, val text: TextView, val arrow: ImageView) : BaseViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_events_overview_header, parent, false)
        return HeaderHolder(
            root,
            root.findViewById<View>(com.davemorrissey.labs.subscaleview.R.id.text) as TextView,
            root.findViewById<View>(R.id.arrow) as ImageView,
        )
    }

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        val type = getItem(position)
        holder.text.setText(type.titleRes)
        // GONE takes the arrow out of the layout, not just out of sight.
        holder.arrow.visibility = if (type.showArrow) View.VISIBLE else View.GONE
        val root = holder.itemView
        if (type.showArrow) {
            root.setOnClickListener {
                // The position is read at click time, not captured at bind, so a header moved by a
                // later update reports its current item. NO_POSITION (removed or not yet laid out)
                // is ignored.
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) onHeaderClick(getItem(at))
            }
        } else {
            // A recycled holder keeps no earlier click.
            root.setOnClickListener(null)
            // Clearing the listener does not reset clickability, so it is turned off explicitly to
            // drop click feedback.
            root.isClickable = false
        }
    }
}
