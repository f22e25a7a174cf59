/*
 * Turns an axis value into its label by mode. Mode 0 formats it as a value with unit: it shows
 * only the unit, in gray, when the value equals context.e().d(null).a, and the formatted value
 * otherwise. Mode 1 pads the whole part to two digits, and any other mode appends km/h.
 */
package app.dispatch3

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.format.toValueWithUnit
import la.h_2
import na.x_2

// Custom axis label formatter
class AxisLabelFormatter(
private val mode: Int,
) : x_2 {

    override fun a(context: h_2, value: Double): CharSequence {
        return when (mode) {
            0 -> {
                val dateVal = toValueWithUnit(value)
                if (value == context.e().d(null).a) {
                    val textVal = dateVal.unit
                    SpannableString(textVal).apply {
                        setSpan(
                            ForegroundColorSpan(Color.GRAY),
                            0,
                            textVal.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                } else {
                    dateVal.formattedValue()
                }
            }
            // toInt truncates, so 7.9 gives "07" and 12.4 gives "12"; a negative value such as -3
            // already fills two characters and stays "-3".
            1 -> "%02d".format(value.toInt())
            else -> "${value.toInt()} km/h"
        }
    }
}
