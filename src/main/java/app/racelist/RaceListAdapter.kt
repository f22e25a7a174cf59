/*
 * Shows a flat list in a RecyclerView that mixes date header rows (items holding a LocalDate) with
 * race rows (items holding a Race). getItemViewType gives 0 to dates and 1 to everything else, and
 * onCreateViewHolder builds the matching holder with a ClickAction of the same type, so a tap
 * reaches onDateClick or onRaceClick with that row's item. onBindViewHolder then fills the row. On
 * a date row, isSelected means the group is expanded. On a race row, it marks the tracked race
 * with the accent colour and a visible icon.
 */
package app.racelist

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.timeline.ItemDiffCallback
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import app.databinding.EventItemBinding
import app.databinding.ImageTextBinding
import theme.ThemeColors
import util.DateFormatter

class RaceListAdapter(
    val onDateClick: (LocalDate) -> Unit,
    val onRaceClick: (Race) -> Unit
) : ListAdapter<SelectableItem<Any>, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (ITEM_COMPARATOR as DiffUtil.ItemCallback<SelectableItem<Any>>)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectableItem = getItem(position)
        if (holder is DateViewHolder) {
            val imageTextBinding: ImageTextBinding = holder.binding
            val textView: TextView = imageTextBinding.text
            val item = selectableItem.item
            textView.text = DateFormatter.formatDate(item as LocalDate, FormatStyle.FULL)
            // The arrow turns 180 degrees while the date's group is expanded and sits at 0 while
            // it is collapsed.
            imageTextBinding.image.rotation = if (selectableItem.isSelected) 180.0f else 0.0f
            return
        }
        if (holder is RaceViewHolder) {
            val eventItemBinding: EventItemBinding = holder.binding
            // Races are indented further when they are grouped under date headers
            val z2 = currentList.any { it.item is LocalDate }
            val zContains = selectableItem.isSelected
            val race = selectableItem.item as Race
            val resources = holder.itemView.resources
            // For example, once the list holds any date header, race rows start at
            // spacing_general_big; a header-less list of races uses spacing_general.
            val dimensionPixelSize = resources.getDimensionPixelSize(
                if (z2) R.dimen.spacing_general_big else R.dimen.spacing_general
            )
            val constraintLayout = eventItemBinding.root
            // Only the left padding is replaced; the top, right and bottom values stay as the
            // layout set them.
            constraintLayout.setPadding(dimensionPixelSize, constraintLayout.paddingTop, constraintLayout.paddingRight, constraintLayout.paddingBottom)
            val imageView: ImageView = eventItemBinding.fourthView as ImageView
            // The selected race gets the tracking icon in the accent tint, while the others get a
            // start or finish icon tinted with colorOnBackground.
            if (zContains) {
                imageView.imageTintList = ThemeColors.accentColorStateList()
                imageView.setImageResource(R.drawable.ic_tracking)
            } else {
                imageView.imageTintList = ColorStateList.valueOf(DateFormatter.resolveColor(R.attr.colorOnBackground, imageView))
                // This when is used as a value without an else, so it must cover every RaceState;
                // a new state needs its own branch here.
                val iconRes = when (race.state) {
                    RaceState.BEFORE, RaceState.DURING -> R.drawable.ic_start
                    RaceState.AFTER -> R.drawable.ic_finish
                }
                imageView.setImageResource(iconRes)
            }
            // The name text uses the accent colour for the selected race and the theme's
            // titleTextColor otherwise.
            val iAccentColor = if (zContains) ThemeColors.accentColor() else DateFormatter.resolveColor(com.davemorrissey.labs.subscaleview.R.attr.titleTextColor, eventItemBinding.root)
            val textView2: TextView = eventItemBinding.tertiaryView as TextView
            textView2.setTextColor(iAccentColor)
            val context = textView2.context
            textView2.text = context.getString(R.string.race_name_and_distance, race.name, race.formatDistance(textView2.context))

            val textView3: TextView = eventItemBinding.secondaryView as TextView
            val timeStyle: String
            // Under a date header the date is already shown, so only the start time is printed;
            // without headers the full date and a short time are printed.
            if (z2) {
                timeStyle = DateFormatter.formatTime(race.start)
            } else {
                val formatStyle = FormatStyle.FULL
                val formatStyle1 = FormatStyle.SHORT
                // The formatter carries the system default zone, so zone-dependent fields of the
                // start are rendered in the device's time zone.
                val dateTimeFormatterWithZone = DateTimeFormatter.ofLocalizedDateTime(formatStyle, formatStyle1).withZone(ZoneId.systemDefault())
                timeStyle = race.start.format(dateTimeFormatterWithZone)
            }
            textView3.text = timeStyle
            // INVISIBLE rather than GONE keeps the icon's space, so text in selected and
            // unselected rows stays aligned.
            eventItemBinding.iconImage.visibility = if (zContains) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Any non-zero view type builds a race row and type 0 builds a date row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != 0) {
            val call = ClickAction(this, 1)
            val viewJ: View = v1_2.j(parent, R.layout.list_item_race, parent, false)
            // i always holds the ID being looked up, so if a lookup fails the exception names the
            // first child that is missing.
            var i = R.id.check
            val img1 = ViewBindings.findChildViewById<ImageView>(viewJ, R.id.check)
            if (img1 != null) {
                i = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(viewJ, R.id.divider)
                if (divider != null) {
                    i = com.davemorrissey.labs.subscaleview.R.id.icon
                    val img2 = ViewBindings.findChildViewById<ImageView>(viewJ, com.davemorrissey.labs.subscaleview.R.id.icon)
                    if (img2 != null) {
                        i = com.davemorrissey.labs.subscaleview.R.id.info
                        val tv1 = ViewBindings.findChildViewById<TextView>(viewJ, com.davemorrissey.labs.subscaleview.R.id.info)
                        if (tv1 != null) {
                            i = R.id.name_and_distance
                            val tv2 = ViewBindings.findChildViewById<TextView>(viewJ, R.id.name_and_distance)
                            if (tv2 != null) {
                                // The root is cast to ConstraintLayout, so list_item_race must
                                // have a ConstraintLayout at its root.
                                return RaceViewHolder(EventItemBinding(viewJ as ConstraintLayout, img1, divider, img2, tv1, tv2), call)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + viewJ.resources.getResourceName(i))
        }
        // Type 0 makes the click handler pass the row's LocalDate to onDateClick.
        val call = ClickAction(this, 0)
        val viewJ2: View = v1_2.j(parent, R.layout.item_race_date, parent, false)
        var i2 = R.id.arrow
        val image = ViewBindings.findChildViewById<ImageView>(viewJ2, R.id.arrow)
        if (image != null) {
            i2 = R.id.date
            val textView4 = ViewBindings.findChildViewById<TextView>(viewJ2, R.id.date)
            if (textView4 != null) {
                i2 = R.id.divider
                val viewFindChildViewById2 = ViewBindings.findChildViewById<View>(viewJ2, R.id.divider)
                if (viewFindChildViewById2 != null) {
                    return DateViewHolder(ImageTextBinding(viewJ2 as ConstraintLayout, image, textView4, viewFindChildViewById2, 0), call)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + viewJ2.resources.getResourceName(i2))
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a LocalDate gets type 1 and is bound as a race row, which casts
        // it to Race.
        return if (getItem(position).item is LocalDate) 0 else 1
    }

    companion object {
        /**
         * One comparator instance is shared by all adapters; the constructor casts it to the item
         * type used here.
         */
        val ITEM_COMPARATOR = ItemDiffCallback(19)
    }
}
