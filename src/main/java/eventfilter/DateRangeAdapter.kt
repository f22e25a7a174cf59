/*
 * Shows a list of date ranges, one row each, whose label names the start and end month, and marks
 * the row whose range equals selectedRange with a tinted check icon. The owner fills ranges and
 * sets selectedRange. The count, bind and create methods only read them, so nothing in this class
 * rebinds rows after a change. Each created holder gets an EventIdMatcher built from this adapter.
 */
package eventfilter

import app.text.EventIdMatcher
import app.databinding.LinearImageTextBinding
import W2.T_2
import W2.u0_2
import util.DateFormatter
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import filter.viewholder.ItemViewHolder
import java.time.format.TextStyle
import java.util.Locale
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import androidx.core.content.ContextCompat

internal class DateRangeAdapter(val callbacks: FilterActionListener) :
    T_2() {

    /**
     * Compared by equality with each range while binding. Null means no row is marked.
     */
    var selectedRange: DateRange? = null

    val ranges = ArrayList<DateRange>()

    override fun a(): Int {
        return ranges.size
    }

    override fun g(
        holder: u0_2,
        position: Int
    ) {
        // This cast holds because h is the only place here that builds holders, and it always
        // returns an ItemViewHolder.
        val holder = holder as ItemViewHolder

        val range = ranges[position]

        val isSelected = range == selectedRange

        with(holder.binding) {
            // A missing start or end month becomes an empty string, so a range with neither shows
            // only the date_range_till text between spaces. Month names follow the default locale,
            // e.g. a March to May range reads "March", the till text, then "May" in English.
            labelView.text =
                "${range.start?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""} " +
                    "${holder.a_3.context.getString(R.string.date_range_till)} " +
                    (range.end?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: "")

            // Checkbox handling
            if (isSelected) {
                iconView.setImageResource(R.drawable.check_line_24)
                iconView.imageTintList = ColorStateList.valueOf(
                    DateFormatter.getThemeColor(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, iconView)
                )
                iconView.backgroundTintList = ColorStateList.valueOf(
                    DateFormatter.getThemeColor(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, iconView)
                )
            } else {
                // Clearing the image and restoring the neutral tints is needed so that a holder
                // last bound as selected does not keep its check mark when bound again for an
                // unselected range.
                iconView.setImageDrawable(null)
                iconView.imageTintList =
                    ContextCompat.getColor(holder.a_3.context, R.color.color_on_background_12)
                iconView.backgroundTintList =
                    ContextCompat.getColor(holder.a_3.context, R.color.color_on_background_12)
            }
        }
    }

    override fun h(
        parent: ViewGroup,
        viewType: Int
    ): u0_2 {
        val listener = EventIdMatcher(28, this)
        val view = v1_2.j(parent, R.layout.item_date_range, parent, false)
        // Id of the first missing child, reported in the exception below
        var missingId = com.davemorrissey.labs.subscaleview.R.id_2.checkbox
        val checkbox = e_2.i(com.davemorrissey.labs.subscaleview.R.id_2.checkbox, view) as ImageView?
        if (checkbox != null) {
            // Moved to rangeText only after the checkbox was found, so a layout lacking both views
            // reports the checkbox.
            missingId = R.id_2.rangeText
            val rangeText = e_2.i(R.id_2.rangeText, view) as TextView?
            if (rangeText != null) {
                // The root is cast to LinearLayout for the binding, so a layout with another root
                // type fails here with ClassCastException.
                val layout = view as LinearLayout
                return ItemViewHolder(
                    LinearImageTextBinding(layout, checkbox, rangeText, 0),
                    listener
                )
            }
        }
        // Reached only when a lookup returned null. Creation fails here instead of returning a
        // holder with absent views.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
