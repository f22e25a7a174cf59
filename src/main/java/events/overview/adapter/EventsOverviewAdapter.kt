/*
 * Feeds one events row of the overview as a ListAdapter over mixed items: Event entries, drawn as
 * event cards, and a ShowAllItem, drawn as a count tile. getItemViewType picks the view type from
 * the item's class. onCreateViewHolder then builds the matching holder by hand from the inflated
 * layout and gives it ItemClickHandler instances: kinds 0 and 1 for an event card, kind 2 for the
 * tile. onBindViewHolder fills the holder's views and starts image loads through the loader from
 * ImageLoaderFactory. clearImages runs on the event holder on every bind and again when it is
 * recycled.
 */
package events.overview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlowLayoutBinding
import app.databinding.LoaderItemBinding
import app.ranking.items.ShowAllItem
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.holder.EventImageViewHolder
import event.holder.ShowAllViewHolder
import imageloaders.ImageLoaderFactory
import imagerequests.ImageRequestBuilder
import nu.veldezo.event_core.data.model.Event
import utilities.HashCombiner

/**
 * One events row of the overview (today, upcoming or finished): the events, then a "show all"
 * tile when the category holds more than the row shows. Clicks go to [onEventClick] (an event),
 * [onFavoriteClick] (its favourite icon) and [onShowAllClick] (the tile, a ShowAllItem).
 */
class EventsOverviewAdapter(
    val onEventClick: (Any?) -> Any?,
    val onFavoriteClick: (Any?) -> Any?,
    // Null where the rows show no "show all" tile (the global profile's events)
    val onShowAllClick: ((Any?) -> Any?)?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        const val VIEW_TYPE_EVENT = 0
        const val VIEW_TYPE_SHOW_ALL = 1

        /**
         * Two events are the same item when their ids match, so a change such as the favourite
         * flag rebinds the card where it is; any other pair, such as two ShowAllItems, matches
         * only when equals says so.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
                oldItem is Event && newItem is Event -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

            // The lint warning is suppressed because the items are typed Any, so equals is called
            // on a declared type that is not a data class.
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }

    /**
     * Made public because ListAdapter's getItem is protected, so code outside the adapter can read
     * the item at an adapter position.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Only a ShowAllItem gets the tile type; every other item takes the event path and is cast to
     * Event when bound.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is ShowAllItem) VIEW_TYPE_SHOW_ALL else VIEW_TYPE_EVENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_SHOW_ALL) {
            val card = inflater.inflate(R.layout.item_show_all, parent, false) as CardView
            // The tile's binding is assembled from the inflated card and its showAllText view, and
            // its clicks go to a kind 2 handler.
            return ShowAllViewHolder(LoaderItemBinding(0, card, card.findViewById<View>(R.id.showAllText)), ItemClickHandler(this, 2))
        }
        val view = inflater.inflate(R.layout.list_item_event, parent, false)
        // Each view is looked up by id and cast directly, so a layout without one of these ids, or
        // with a different view class, fails here.
        val binding = FlowLayoutBinding(
            view as ConstraintLayout,
            view.findViewById<View>(R.id.bullet),
            view.findViewById<View>(R.id.date) as TextView,
            view.findViewById<View>(R.id.favorite) as ImageView,
            view.findViewById<View>(R.id.flag) as ImageView,
            view.findViewById<View>(com.davemorrissey.labs.subscaleview.R.id.image) as ImageView,
            view.findViewById<View>(R.id.location) as TextView,
            view.findViewById<View>(R.id.logo) as ImageView,
            view.findViewById<View>(R.id.name) as TextView,
            view.findViewById<View>(R.id.sportsContainer) as ConstraintLayout,
            view.findViewById<View>(R.id.sportsFlow) as Flow,
            0,
        )
        // The two handlers, kinds 0 and 1, serve the card and its favourite icon.
        return EventImageViewHolder(binding, ItemClickHandler(this, 0), ItemClickHandler(this, 1))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ShowAllViewHolder) {
            val showAll = item as ShowAllItem
            val text = holder.binding.rootView.findViewById<View>(R.id.showAllText) as TextView
            // The plural form is chosen by the count, and the same count fills the format
            // argument; for example, a count of 1 picks the one form.
            text.text = text.resources.getQuantityString(R.plurals.general_events_amount, showAll.count, showAll.count)
            return
        }
        val event = item as Event
        val binding = (holder as EventImageViewHolder).binding
        // Runs before the text and the two image loads below, on every bind.
        holder.clearImages()
        binding.titleText.text = event.name
        binding.labelText.text = event.getFormattedDateFrom()
        binding.subtitleText.text = event.city
        binding.iconCenter.setImageResource(if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)
        // The let yields Unit, which is not null, so the elvis runs only when the country or its
        // flag resource is null; the flag is then cleared, and a reused card does not keep an
        // earlier flag.
        event.country?.flagResource?.let(binding.iconEnd::setImageResource) ?: binding.iconEnd.setImageDrawable(null)
        // The event image goes in the large image view, the logo in the small one.
        load(binding.iconOther, event.imageUrl)
        load(binding.iconStart, event.logoUrl)
    }

    private fun load(view: ImageView, url: String?) {
        // A null url returns without starting a load and without touching the view.
        if (url == null) return
        val request = ImageRequestBuilder(view.context)
        request.data = url
        // The request is aimed at the view and queued on the loader that ImageLoaderFactory gives
        // for the view's context.
        HashCombiner.enqueueInto(request, view, ImageLoaderFactory.imageLoader(view.context))
    }

    /**
     * Only event holders get clearImages; tile holders are left as they are.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? EventImageViewHolder)?.clearImages()
    }
}
