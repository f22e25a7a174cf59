/*
 * Turns chart axis values into label text. Kind 0 reads the value as an index into a list of split
 * distances in metres; any other kind labels a value axis and marks its top with the distance
 * unit.
 */
package app.replay

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.chart.AxisLabelFormatter
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import app.prefs.AppPreferences
import java.text.DecimalFormat

/** ChartLabelFormatter: Formats chart axis labels as split distances in kilometres or as the distance unit. */
class ChartLabelFormatter(val kind: Int, val source: Any) : AxisLabelFormatter {
    override fun format(chartContext: CartesianDrawingContext, value: Double): CharSequence {
        when (kind) {
            0 -> {
                val target = source as ArrayList<*>
                val index = value.toInt()
                // Index 0 gives "_", an index equal to the list size gives a fixed marker string,
                // and every other index shows the previous entry in kilometres with at most one
                // decimal; with [2500, 5000, 10000], index 1 gives "2.5", index 2 gives "5" and
                // index 3 the marker.
                return when {
                    index == target.size -> "\uD83C\uDFC1"
                    index == 0 -> "_"
                    else -> DecimalFormat("0.#").format((target[index - 1] as Number).toDouble() / 1000.0)
                }
            }
            else -> {
                val context = source as Context
                val suffixText = context.getString(AppPreferences.getDistanceUnit().unitResId)
                // Only the value equal to the chart's maximum y shows the unit name, coloured by a
                // fixed span; every other value goes to the call below.
                return if (value == chartContext.ranges().maxY()) {
                    SpannableString(suffixText).also { span ->
                        span.setSpan(ForegroundColorSpan(-7829368), 0, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    android.support.v4.media.session.b_2.z(value, context, false, 1, 24)
                }
            }
        }
    }
}
