/*
 * Feeds a list of events into a diffing list adapter and turns each event into a row; the list may
 * end with a "load_next" marker. onCreateViewHolder builds event rows by finding every required
 * child of list_item_event and wrapping them in a FlowLayoutBinding, with position listeners that
 * call back into this adapter. onBindViewHolder fills a row's images, star, texts, flag and sport
 * chips, and binding an ImageLoaderConfig holder calls onLoadNext. Rows drop their image loads on
 * recycle and before each rebind.
 */
package app.events.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.ui.content2.ClearableImages
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.FlowLayoutBinding
import app.timeline.ItemDiffCallback
import imageloaders.ImageLoaderFactory
import imagerequests.ImageRequestBuilder
import loading.ImageLoaderConfig
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import recycler.BaseViewHolder
import recycler.ItemListAdapter
import utilities.HashCombiner
import viewbinding.ViewBindings

/**
 * showFavorites decides whether each row's star is visible and long-clickable; when
 * onFavoriteClick is null, favorite taps do nothing.
 */
class EventsAdapter(
    val showFavorites: Boolean,
    val onEventClick: (Event) -> Unit,
    val onFavoriteClick: ((Event) -> Unit)?,
    val onLoadNext: () -> Unit,
) : ItemListAdapter<Any>(DIFF_CALLBACK) {

    companion object {
        /**
         * One instance shared by every adapter and passed to the ItemListAdapter constructor.
         */
        val DIFF_CALLBACK = ItemDiffCallback(14)
    }

    /** The inner lists' saved scroll states by holder position (saved on an event click, MultiActionFunction kind 9). */
    val scrollStates = HashMap<Int, android.os.Parcelable?>()

    /**
     * Only the exact string "load_next" gets type 2. Events and every other item get type 0, so a
     * non-Event item of type 0 reaches the Event cast in onBindViewHolder and throws
     * ClassCastException. Example: [e1, e2, "load_next"] gives the types 0, 0, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Event -> EventViewHolder.VIEW_TYPE_EVENT
            is String -> when (item) {
                "load_next" -> 2
                else -> EventViewHolder.VIEW_TYPE_EVENT
            }
            else -> EventViewHolder.VIEW_TYPE_EVENT
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is EventViewHolder -> {
                val event = item as Event
                with(holder.binding) {
                    // The city is the location text; it is read once for both the subtitle and the
                    // bullet test below.
                    val locationText: String? = event.city

                    // Reset images
                    holder.clearImages()
                    // With no image URL the view stays blank from clearImages above, so a reused
                    // row never keeps the previous event's image.
                    val imageUrl = event.imageUrl
                    if (imageUrl != null) {
                        // A loader is fetched from the view's context on each bind, and the
                        // request carries only the URL as its data.
                        val imageLoader = ImageLoaderFactory.imageLoader(iconOther.context)
                        val request = ImageRequestBuilder(iconOther.context)
                        request.data = imageUrl
                        // The request, target view and loader go to HashCombiner. The logo below
                        // follows the same steps into iconStart, and a null logo URL likewise
                        // leaves it blank.
                        HashCombiner.enqueueInto(request, iconOther, imageLoader)
                    }
                    val logoUrl = event.logoUrl
                    if (logoUrl != null) {
                        val imageLoader = ImageLoaderFactory.imageLoader(iconStart.context)
                        val request = ImageRequestBuilder(iconStart.context)
                        request.data = logoUrl
                        HashCombiner.enqueueInto(request, iconStart, imageLoader)
                    }

                    // Favorite icon
                    iconCenter.setImageResource(
                        if (event.isFavorite) R.drawable.ic_star
                        else R.drawable.ic_star_line
                    )

                    // Event name
                    titleText.text = event.name

                    // Event date
                    labelText.text = event.getFormattedDateFrom()

                    // Event location
                    subtitleText.text = locationText

                    // Bullet
                    divider.isVisible =
                        event.getFormattedDateFrom().isNotEmpty() && locationText?.isNotEmpty() ?: false

                    // Flag
                    event.country?.flagResource?.let(iconEnd::setImageResource) ?: iconEnd.setImageDrawable(null)

                    // Sports
                    val context: Context = holder.itemView.context
                    // The flow's referenced ids record which chips this row added on its previous
                    // bind.
                    val sports = event.allSports

                    // Remove the chips of a previous bind
                    for (chipId in flowLayout.referencedIds) {
                        // Each old chip is removed from contentLayout by its id; without this, a
                        // reused row would pile up chips on every bind.
                        contentLayout.removeView(contentLayout.findViewById(chipId))
                    }

                    // The count is taken before UNKNOWN is filtered out: one known sport plus
                    // UNKNOWN gives size 2, so the single chip shown is collapsed.
                    val collapseChip =
                        sports.size > 1
                    // Each known sport becomes a new SportChip in contentLayout, and its id is
                    // kept for the Flow. UNKNOWN sports get no chip.
                    val sportIds = sports
                        .filterNot { it == Sport.UNKNOWN }
                        .map {
                            val chip = SportChip(context).apply {
                                // The Flow finds its views by id, so each chip needs an id of its
                                // own from generateViewId.
                                id = View.generateViewId()
                                sport = it
                                collapsed = collapseChip
                            }
                            val chipId = chip.id
                            // The chips belong to contentLayout, not to the flow; the flow only
                            // positions the views whose ids it references.
                            contentLayout.addView(chip)
                            chipId
                        }

                    // Set sports flow
                    flowLayout.referencedIds = sportIds.toIntArray()

                    // Lay the flow out again once the chips are attached
                    flowLayout.post { holder.binding.flowLayout.requestLayout() }
                }
            }
            is ImageLoaderConfig -> onLoadNext()
            else -> Unit
        }
    }

    /**
     * Type 0 builds an event row; any other type, including the type 2 marker, is passed to
     * com.bumptech.glide.d_2.i.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            EventViewHolder.VIEW_TYPE_EVENT -> {
                // Both listeners read the item at the clicked position from this adapter when the
                // click happens, so they follow later list changes. Mode 0 calls onEventClick and
                // mode 1 calls onFavoriteClick.
                val onClick = EventPositionListener(this, 0)
                val onLongClick = EventPositionListener(this, 1)
                val view = v1_2.j(parent, R.layout.list_item_event, parent, false)
                // missingId always holds the id about to be looked up, so a null lookup falls
                // through to the throw with that id. Example: if date is absent, the message names
                // R.id.date.
                var missingId = R.id.bullet
                val bullet: View? = ViewBindings.findChildViewById(R.id.bullet, view)
                if (bullet != null) {
                    missingId = R.id.date
                    val date = ViewBindings.findChildViewById(R.id.date, view) as TextView?
                    if (date != null) {
                        missingId = R.id.favorite
                        val favorite = ViewBindings.findChildViewById(R.id.favorite, view) as ImageView?
                        if (favorite != null) {
                            missingId = R.id.flag
                            val flag = ViewBindings.findChildViewById(R.id.flag, view) as ImageView?
                            if (flag != null) {
                                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                                val image = ViewBindings.findChildViewById(
                                    com.davemorrissey.labs.subscaleview.R.id.image,
                                    view
                                ) as ImageView?
                                if (image != null) {
                                    missingId = R.id.location
                                    val location = ViewBindings.findChildViewById(R.id.location, view) as TextView?
                                    if (location != null) {
                                        missingId = R.id.logo
                                        val logo = ViewBindings.findChildViewById(R.id.logo, view) as ImageView?
                                        if (logo != null) {
                                            missingId = R.id.logoGuideEnd
                                            // The guideline must exist, but it is not kept in the
                                            // binding.
                                            if (ViewBindings.findChildViewById(R.id.logoGuideEnd, view) as Guideline? != null) {
                                                missingId = R.id.name
                                                val name = ViewBindings.findChildViewById(R.id.name, view) as TextView?
                                                if (name != null) {
                                                    missingId = R.id.sportsContainer
                                                    val sportsContainer = ViewBindings.findChildViewById(
                                                        R.id.sportsContainer,
                                                        view
                                                    ) as ConstraintLayout?
                                                    if (sportsContainer != null) {
                                                        missingId = R.id.sportsFlow
                                                        val sportsFlow = ViewBindings.findChildViewById(R.id.sportsFlow, view) as Flow?
                                                        if (sportsFlow != null) {
                                                            return EventViewHolder(
                                                                binding = FlowLayoutBinding(
                                                                    view as ConstraintLayout,
                                                                    bullet,
                                                                    date,
                                                                    favorite,
                                                                    flag,
                                                                    image,
                                                                    location,
                                                                    logo,
                                                                    name,
                                                                    sportsContainer,
                                                                    sportsFlow,
                                                                    1
                                                                ),
                                                                showImages = showFavorites,
                                                                onClick = onClick,
                                                                onLongClick = onLongClick,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when some lookup returned null; getResourceName turns the
                // id into a readable name for the message.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            else -> com.bumptech.glide.d_2.i(parent)
        }
    }

    /**
     * Holders that are not ClearableImages are left untouched.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        (holder as? ClearableImages)?.clearImages()
    }

    /**
     * Builds a new list, so the caller's list is not changed, and appends the marker only when
     * another page exists. Example: three events with canLoadNext true submit four items, the last
     * one "load_next".
     */
    fun submitEvents(events: List<Any>, canLoadNext: Boolean) {
        val eventsList = mutableListOf<Any>().apply {
            addAll(events)
            if (canLoadNext) {
                add("load_next")
            }
        }
        submitList(eventsList)
    }

    /** The follow state of some event changed: every row is bound again (the star shows it). */
    fun updateFollowStates(states: Any?) {
        // The rebind re-reads the star from each event's isFavorite, so the events themselves must
        // already carry the new state.
        notifyDataSetChanged()
    }
}
