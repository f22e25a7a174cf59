/*
 * Feeds one RecyclerView for the events overview from a mixed item list: header types, lists of
 * sport or country counts, event category collections and a newsletter item. getItemViewType maps
 * each item's runtime class to a numeric view type, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts the item back and fills that holder. The holders get click actions
 * that point back at this adapter, and most of them end in the constructor's onItemClick. Nested
 * horizontal lists keep their scroll position across recycling through scrollStates, which
 * onViewRecycled writes and the bind step reads, both keyed by adapter position.
 */
package events.overview

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compare.ScreenContentLambda2
import app.databinding.HorizontalSportsListBinding
import app.databinding.LinearImageTextBinding
import app.databinding.MultiLayoutBinding
import app.databinding.RecyclerViewBinding
import app.display.ParticipantDao2
import app.home.LayoutManagerProvider
import app.home.SpacingItemDecoration
import app.ranking.items.ShowAllItem
import app.serial.EventHandler
import app.text.MultiActionFunction
import app.timeline.ItemDiffCallback
import app.ui.content2.ContentHolder
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import event.holder.ButtonHolder
import event.holder.EventListHolder
import event.holder.EventViewHolder
import event.holder.HeaderHolder
import event.holder.NewsletterViewHolder
import event.holder.SportsListHolder
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.RatioLayoutManager
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import tracking.ActionClickListener

/**
 * onItemClick receives the events and filter presets produced by EventsOverviewClickAction.
 * countryListener is handed unchanged to the newsletter holder.
 */
class EventsOverviewAdapter(
    val supportSports: List<Sport>,
    val onItemClick: (Any) -> Unit,
    val eventListener: () -> Unit,
    val categoryListener: (Any) -> Any?,
    val countryListener: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Kept in the companion, so every adapter instance shares this one callback. ListAdapter
         * uses it to diff the old and new list on each submitList.
         */
        private val DIFF_CALLBACK = ItemDiffCallback(15)
    }

    /**
     * This is a constant true, so in the finished-list padding check the presence of country items
     * alone decides the result.
     */
    private val isEnabled = true

    /**
     * Holds saved layout manager states keyed by adapter position, not by item. A sports list at
     * position 2 that is scrolled, recycled and then bound again at position 2 gets its old offset
     * back.
     */
    val scrollStates = SparseArray<Parcelable>()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LayoutManagerProvider -> {
                // The position is read here, before the holder is reused, so the saved state lands
                // under the slot it came from.
                val position = holder.bindingAdapterPosition
                scrollStates.put(position, holder.getLayoutManager().onSaveInstanceState())
            }
            is ContentHolder -> holder.recycle()
        }
    }

    /**
     * For lists, the first element picks the type and the size can split it further. Four
     * SportCount items give 2 (SportsListHolder), while three or fewer give 5 (EventListHolder).
     * An empty list, or any unmatched item, gives -1, and onCreateViewHolder treats -1 like 4 and
     * builds the countries holder.
     */
    override fun getItemViewType(i: Int) =
        when (val item = getItem(i)) {
            is EventsOverviewHeaderType -> 1
            is List<*> -> when (item.firstOrNull()) {
                is SportCount -> if (item.size <= 3) 5 else 2
                is CountryCount -> 4
                else -> -1
            }
            is EventCategoryCollection -> 3
            is ParticipantDao2 -> 6
            else -> -1
        }

    /**
     * Type codes must match getItemViewType. Types 4 and -1 both reach the else branch.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder =
        when (i) {
            1 -> {
                // Mode 0 receives an adapter position and looks the header up in currentList at
                // click time.
                val onHeaderClick = EventsOverviewClickAction(this, 0)
                val view = v1_2.j(group, R.layout.item_events_overview_header, group, false)
                // missingId is updated before each lookup. If one comes back null, the exception
                // names the resource id of the first view that is missing.
                var missingId = R.id.arrow
                val arrow = e5.e_2.i(R.id.arrow, view) as ImageView?
                if (arrow != null) {
                    missingId = com.davemorrissey.labs.subscaleview.R.id.text
                    val text = e5.e_2.i(com.davemorrissey.labs.subscaleview.R.id.text, view) as TextView?
                    if (text != null) {
                        val root = view as LinearLayout
                        return HeaderHolder(LinearImageTextBinding(root, arrow, text, 1), onHeaderClick)
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
            2 -> {
                val onSportClick = EventsOverviewClickAction(this, 3)
                val binding = HorizontalSportsListBinding.inflate(LayoutInflater.from(group.context), group)
                SportsListHolder(binding, onSportClick)
            }
            3 -> {
                val onEventClick = EventsOverviewClickAction(this, 1)
                val multiAction = MultiActionFunction(9, this)
                val onShowAllClick = EventsOverviewClickAction(this, 2)
                val view = v1_2.j(group, R.layout.item_horizontal_event_list, group, false)
                // A null inflated view fails right away, before the cast to RecyclerView.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recyclerView = view as RecyclerView
                EventViewHolder(RecyclerViewBinding(recyclerView, 0), onEventClick, multiAction, onShowAllClick)
            }
            5 -> {
                val onSportClick = EventsOverviewClickAction(this, 4)
                val binding = HorizontalSportsListBinding.inflate(LayoutInflater.from(group.context), group)
                EventListHolder(binding, onSportClick)
            }
            6 -> {
                val context = group.context
                val view = ComposeView(context)
                // The newsletter row has no layout resource; it is a bare ComposeView whose
                // content is set on bind.
                NewsletterViewHolder(view, countryListener)
            }
            else -> {
                val onCountryClick = EventsOverviewClickAction(this, 5)
                val onAllCountriesClick = EventHandler(3, this)
                val view = v1_2.j(group, R.layout.item_countries, group, false)
                // The same tracking as for the header: missingId ends up as the id of the first
                // required view that is absent.
                var missingId = R.id.allCountriesButton
                val button = e5.e_2.i(R.id.allCountriesButton, view) as EventButton?
                if (button != null) {
                    missingId = R.id.bottomCircleHelper
                    val circleHelper: View? = e5.e_2.i(R.id.bottomCircleHelper, view)
                    if (circleHelper != null) {
                        missingId = R.id.countryContainer
                        val container = e5.e_2.i(R.id.countryContainer, view) as LinearLayout?
                        if (container != null) {
                            val root = view as ConstraintLayout
                            val binding = MultiLayoutBinding(root, button, circleHelper, container, 0)
                            return ButtonHolder(binding, onCountryClick, onAllCountriesClick)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
        }

    /**
     * Each branch casts the item to the type that getItemViewType paired with that holder. An item
     * whose class no longer matches its holder's view type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is HeaderHolder) {
            val type = item as EventsOverviewHeaderType
            val binding = holder.binding
            val root = binding.rootLayout
            binding.labelView.setText(type.titleRes)
            // The arrow is shown only for header types that ask for it.
            binding.iconView.visibility = if (type.showArrow) View.VISIBLE else View.GONE
            if (type.showArrow) {
                android.support.v4.media.session.b_2.b0(holder, holder.onClick)
                return
            }
            // A recycled holder may have been bound to an arrow header before, so the listener,
            // clickability and focus are reset here. Without this, a non-arrow header would stay
            // tappable.
            root.setOnClickListener(null)
            root.isClickable = false
            root.isFocusable = false
            return
        }

        if (holder is SportsListHolder) {
            val sports = item as List<SportCount>
            // The state is restored before submitting the list, so the saved offset applies to the
            // rebound row.
            this.scrollStates[position]?.let { holder.layoutManager.onRestoreInstanceState(it) }
            holder.adapter.submitList(sports)
            return
        } else if (holder is EventListHolder) {
            val sports = item as List<SportCount>
            val binding = holder.binding
            val spacing = binding.rootView.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
            val layoutManager: RatioLayoutManager = holder.layoutManager
            // There are n - 1 gaps between n items. For example, three sports with 8px spacing
            // give 16px, and an empty list gives 0 instead of -8.
            layoutManager.totalSpacing = Math.max(0, sports.size - 1) * spacing
            val recyclerView = binding.list
            recyclerView.layoutManager = layoutManager
            // The decoration from the last bind is removed first. Otherwise each rebind would
            // stack another decoration and the gaps would keep growing.
            holder.itemDecoration?.let { recyclerView.removeItemDecoration(it) }
            val decoration = SpacingItemDecoration(spacing, 5)
            recyclerView.addItemDecoration(decoration)
            // The new decoration is stored so that the next bind can remove it.
            holder.itemDecoration = decoration
            holder.adapter.submitList(sports)
            return
        } else if (holder is EventViewHolder) {
            val eventCollection = item as EventCategoryCollection
            val category = eventCollection.category
            // The finished list gets bottom spacing unless country items are present
            val addBottomPadding = category == EventCategory.FINISHED &&
                !(currentList.any { it is List<*> && it.firstOrNull() is CountryCount } && isEnabled)
            this.scrollStates[position]?.let { holder.layoutManager.onRestoreInstanceState(it) }
            val adapter = holder.adapter
            val events = eventCollection.items
            // The events are copied into a mutable list of Any so that a ShowAllItem can be
            // appended after them.
            val items = events.toMutableList<Any>()
            val total = eventCollection.count
            // With count 25 and 10 loaded events, a ShowAllItem carrying 25 is added at the end.
            // When count equals the loaded size, no tile is added.
            if (total > events.size) {
                items.add(ShowAllItem(category, total))
            }
            adapter.submitList(items)
            val bottomPadding =
                if (addBottomPadding) holder.itemView.resources.getDimensionPixelSize(R.dimen.spacing_general) else 0
            val root = holder.binding.rootView
            // The bottom padding is set on every bind, including 0, so a recycled holder does not
            // keep padding from an earlier finished-list bind.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding)
            return
        }

        if (holder is ButtonHolder) {
            val countries = item as List<CountryCount>
            val binding = holder.binding
            val root = binding.rootView as ConstraintLayout
            val container = binding.layoutView as LinearLayout
            val context = root.context
            // Clearing first stops country rows from piling up when a holder is rebound.
            container.removeAllViews()
            for (count in countries) {
                // The row is inflated with attachToRoot false and then added explicitly, so it
                // gets the container's layout params.
                val view = LayoutInflater.from(context).inflate(R.layout.country, container, false)
                container.addView(view)
                var missingId = R.id.eventsAmount
                val amountView = e5.e_2.i(R.id.eventsAmount, view) as TextView?
                if (amountView != null) {
                    missingId = R.id.flag
                    val flagView = e5.e_2.i(R.id.flag, view) as ImageView?
                    if (flagView != null) {
                        missingId = R.id.flagCard
                        // The flag card is only checked for presence; nothing on it is set.
                        if ((e5.e_2.i(R.id.flagCard, view) as CardView?) != null) {
                            missingId = R.id.name
                            val nameView = e5.e_2.i(R.id.name, view) as TextView?
                            if (nameView != null) {
                                val countryView = view as ConstraintLayout
                                flagView.setImageResource(count.country.flagRes)
                                nameView.text = count.country.displayName()
                                val amount = count.count
                                // amount picks the plural form and is also the format argument.
                                // For example, 1 gives the singular string and 3 gives the plural
                                // one.
                                amountView.text = context.resources.getQuantityString(R.plurals.general_events_amount, amount, amount)
                                countryView.setOnClickListener(ActionClickListener(8, holder, count))
                                // continue skips the throw below; the throw is reached only when
                                // one of the row's views is missing.
                                continue
                            }
                        }
                    }
                }
                // Rows added before the failing one stay in the container when this throws.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
        } else if (holder is NewsletterViewHolder) {
            val composeView = holder.composeView
            val content = ScreenContentLambda2(13, holder)
            // The compose content is set again on every bind.
            composeView.setContent(composition.TrackedComposable(162296434, content, true))
        }
    }
}
