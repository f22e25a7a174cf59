/*
 * Drives one RecyclerView adapter in four modes, fixed by which public constructor builds it:
 * sport rows for a FilterActionListener, chat message contents inside a carousel, feature toggles,
 * and sections of units, the last two reporting clicks to a CaseDispatchFunction. Callers fill the
 * shared items list with the element type the mode expects. onCreateViewHolder inflates and checks
 * the layout for the mode, and onBindViewHolder casts each element and fills the holder. A layout
 * lacking a required view fails at creation or binding with a NullPointerException naming the
 * missing ID.
 */
package eventfilter

import app.settings2.CaseDispatchFunction
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.chat.holder.CarouselViewHolder
import app.chat.holder.ChatMessageViewHolder
import content.ChatItem
import content.ChatMessageContent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import compat.ColorResources
import app.databinding.LinearImageTextBinding
import app.databinding.ImageTextBinding as SettingsFeatureBinding
import app.databinding.MarkerPoiBinding as TitledContainerBinding
import app.display.EventUnit
import app.display.UnitItem
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.global.Feature
import app.prefs.AppPreferences
import app.participants2.SponsorCallback
import recycler.AdapterBase
import recycler.BaseViewHolder
import recycler.RecyclerLayoutParams
import app.ui.holder.LinearItemViewHolder
import app.ui.holder.SettingsItemViewHolder
import filter.viewholder.LifecycleHolder
import util.click
import util.inflateLayout
import views.ViewLookup

/**
 * The mode is the private viewType field, not a RecyclerView view type; it picks the branch in
 * every override, and owner is cast to its constructor's type only inside that mode's branches.
 */
class FeatureToggleHandler private constructor(
    private val viewType: Int,
    private val owner: Any,
) : AdapterBase<BaseViewHolder>() {
    constructor(owner: FilterActionListener) : this(0, owner)
    constructor(owner: CarouselViewHolder) : this(1, owner)
    constructor(owner: CaseDispatchFunction) : this(2, owner)
    /**
     * The Byte argument is never read; it only gives mode 3 a signature apart from the mode 2
     * constructor, which takes the same owner type.
     */
    constructor(owner: CaseDispatchFunction, ignored: Byte) : this(3, owner)

    /**
     * Elements must match the mode: SportItem in mode 0, an element that is both ChatItem and
     * ChatMessageContent in mode 1, Feature in mode 2, UnitItem in mode 3; another type throws
     * ClassCastException when cast.
     */
    val items = ArrayList<Any>()

    /**
     * Every mode counts one row per element, so a UnitItem section is a single row however many
     * units it holds.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        1 -> items.size
        2 -> items.size
        else -> items.size
    }

    /**
     * Only mode 1 varies the row type, using the chat content kind, which onCreateViewHolder hands
     * to the carousel listener; other modes keep the adapter default.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        1 -> (items[position] as ChatItem).contentType.kind
        else -> super.getItemViewType(position)
    }

    /**
     * Each branch casts the holder without checking, so it must be the class onCreateViewHolder
     * made for the same mode.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Get the entity
                val item = this.items[position] as SportItem
                val sport = item.sport
                val isSelected = item.isSelected

                // Initialize bindings
                val viewHolder = viewHolder as LifecycleHolder
                val context = viewHolder.itemView.context
                val b = viewHolder.binding

                // Initialize the sport properties
                b.labelView.setText(sport.nameRes)
                b.iconView.setImageResource(sport.iconRes)

                // Apply styling to match the selection state
                if (!isSelected) {
                    // Unselected sports get a hollow circle background, with the
                    // color_on_background_12 tint on both the icon and the circle.
                    b.iconView.imageTintList =
                        ColorResources.getColorStateList(context, R.color.color_on_background_12)
                    b.iconView.setBackgroundResource(R.drawable.circle_border_hollow)
                    b.iconView.backgroundTintList =
                        ColorResources.getColorStateList(context, R.color.color_on_background_12)
                } else {
                    // Selected sports use their own color, read with the row's context, for both
                    // the icon and a filled circle behind it.
                    val sportColor: Int = sport.getColor(context)
                    b.iconView.imageTintList = ColorStateList.valueOf(sportColor)
                    b.iconView.setBackgroundResource(R.drawable.circle_border_transparent_fill)
                    b.iconView.backgroundTintList = ColorStateList.valueOf(sportColor)
                }
            }

            1 -> {
                // Get the entity
                val item = items[position] as ChatMessageContent
                // The highlight flag is read from the owning carousel holder at bind time, so a
                // row shows a changed value only once it is bound again.
                val highlighted = (owner as CarouselViewHolder).highlighted

                // Bind the item to its holder
                val viewHolder = viewHolder as ChatMessageViewHolder
                viewHolder.bindContent(position, item, false, highlighted)
            }

            2 -> {
                // Get the entity
                val item = this.items[position] as Feature
                val enabled = item.isEnabled()
                // Example: with four features, positions 0 to 2 show a divider and position 3, the
                // last index, hides it; the check image shows only for enabled features.
                val isLast = this.items.lastIndex == position

                // Initialize bindings
                val viewHolder = viewHolder as SettingsItemViewHolder
                val binding = viewHolder.item

                // Update the title and visibility
                binding.text.setText(item.title)
                binding.image.isVisible = enabled
                binding.divider.isVisible = !isLast

                // Forward clicks on the item
                viewHolder.click(viewHolder.itemView) { viewHolder.callback?.invoke(item) }
            }

            else -> {
                // Get the entity
                val section = this.items[position] as UnitItem

                // Initialize bindings
                val viewHolder = viewHolder as LinearItemViewHolder
                val binding = viewHolder.item
                val context = binding.root.context
                val inflater = LayoutInflater.from(context)

                // Render the section title
                (binding.second as TextView).setText(context.getString(section.title))

                // Cleanup the container
                val container = binding.first as LinearLayout
                // Unit rows are inflated on every bind, so the container is emptied first; without
                // this a recycled holder would keep the previous section's rows and append more.
                container.removeAllViews()

                // Initialize the units
                section.items.forEachIndexed { i, item ->
                    val unit = item as EventUnit

                    // Start to build the item
                    val unitView =
                        inflater.inflate(R.layout.item_settings_unit, container, false)
                    container.addView(unitView)
                    // missingId is moved forward before each lookup, so the exception below names
                    // the first view the unit layout lacks.
                    var missingId = R.id.check
                    val check = ViewLookup.findById(R.id.check, unitView) as ImageView?
                    if (check != null) {
                        val root = unitView as RelativeLayout
                        missingId = R.id.divider
                        val divider = ViewLookup.findById(R.id.divider, unitView)
                        if (divider != null) {
                            missingId = com.davemorrissey.labs.subscaleview.R.id.title
                            val title = ViewLookup.findById(
                                com.davemorrissey.labs.subscaleview.R.id.title,
                                unitView
                            ) as TextView?
                            if (title != null) {
                                // Initialize the unit
                                title.setText(context.getString(unit.nameRes))
                                // Example: a section of three units shows dividers on units 0 and
                                // 1 and hides it on unit 2.
                                divider.isVisible = i != section.items.lastIndex
                                viewHolder.click(root) { viewHolder.callback?.invoke(unit) }

                                // Check if the unit is in use and mark it accordingly
                                check.isVisible = when (unit.type) {
                                    is UnitSpeed -> AppPreferences.speedUnit == unit.type
                                    is UnitDistance -> AppPreferences.distanceUnit == unit.type
                                    else -> AppPreferences.temperatureUnit == unit.type
                                }
                                // Returning here ends this unit's step after a complete setup,
                                // skipping the throw that follows for incomplete layouts.
                                return@forEachIndexed
                            }
                        }
                    }

                    // A required view is missing from the unit layout
                    throw NullPointerException(
                        "Missing required view with ID: " + unitView.resources.getResourceName(missingId)
                    )
                }
            }
        }
    }

    /**
     * The parameter viewType is the row type from getItemViewType; the mode is read through
     * this.viewType, and only mode 1 uses the parameter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (this.viewType) {
            0 -> {
                val callback = { item: SportItem -> (owner as FilterActionListener).onSportClick(item) }

                // Create the view configured by the item type
                val view = inflateLayout(parent, R.layout.item_sport, parent, false)
                // As in binding, missingId tracks the view being looked up, so the thrown message
                // names the one that was absent.
                var missingId = R.id.sportIcon
                val icon = ViewLookup.findById(R.id.sportIcon, view) as ImageView?
                if (icon != null) {
                    missingId = R.id.sportText
                    val text = ViewLookup.findById(R.id.sportText, view) as TextView?
                    if (text != null) {
                        val root = view as LinearLayout
                        // The binding wraps the root, icon and label found above, and the holder
                        // gets a SponsorCallback built with this adapter.
                        return LifecycleHolder(LinearImageTextBinding(root, icon, text, 2), SponsorCallback(1, this))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            1 -> {
                // Mode 1 inflates nothing itself; the carousel's listener creates the chat holder
                // for the content kind.
                return (owner as CarouselViewHolder)
                    .carouselListener
                    .chatMessageViewHolder(viewType, parent, true)
                    .apply {
                        // The item view is set to fill the RecyclerView in both directions,
                        // replacing the layout params the created view had.
                        itemView.layoutParams = RecyclerLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
            }

            2 -> {
                val callback = { feature: Feature -> (owner as CaseDispatchFunction).onFeatureClick(feature) }

                // Create the view configured by the item type
                val view = inflateLayout(parent, R.layout.item_settings_feature, parent, false)
                var missingId = R.id.check
                val check = ViewLookup.findById(R.id.check, view) as ImageView?
                if (check != null) {
                    val root = view as ConstraintLayout
                    missingId = R.id.divider
                    val divider = ViewLookup.findById(R.id.divider, view)
                    if (divider != null) {
                        missingId = com.davemorrissey.labs.subscaleview.R.id.title
                        val title = ViewLookup.findById(
                            com.davemorrissey.labs.subscaleview.R.id.title,
                            view
                        ) as TextView?
                        if (title != null) {
                            // The holder keeps the callback that passes a clicked Feature to the
                            // owner's onFeatureClick; binding hooks it to the row's click.
                            return SettingsItemViewHolder(
                                SettingsFeatureBinding(root, check, divider, title),
                                callback
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Clicked units reach the owner's onUnitClick through this callback, which binding
                // hooks to each unit row's root.
                val callback = { unit: EventUnit -> (owner as CaseDispatchFunction).onUnitClick(unit) }

                // Create the view configured by the item type
                val view = inflateLayout(parent, R.layout.item_settings_unit_container, parent, false)
                val root = view as LinearLayout
                var missingId = com.davemorrissey.labs.subscaleview.R.id.title
                val title = ViewLookup.findById(
                    com.davemorrissey.labs.subscaleview.R.id.title,
                    view
                ) as TextView?
                if (title != null) {
                    missingId = R.id.unitContainer
                    val container = ViewLookup.findById(R.id.unitContainer, view) as LinearLayout?
                    if (container != null) {
                        // At creation only the section title and an empty unit container exist;
                        // unit rows are added on each bind.
                        return LinearItemViewHolder(
                            TitledContainerBinding(root, title, container),
                            callback
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    // The owner under the name the sponsor rows' callback reads (app/participants2/SponsorCallback.kt)
    val listener: Any get() = owner
}

