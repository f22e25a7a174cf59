/*
 * Vico's DefaultCartesianMarker with its value formatter, as app/util3/ListUtils.kt
 * (rememberChartLabel) builds it, on the Vico stand-in: ChartMarker(label, valueFormatter,
 * labelPosition, indicator, indicatorSizeDp, guideline); ValueFormatter and its decimal form.
 */
package chartmarker

import chart.CachedStyle
import chart.TextStyle
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import java.text.DecimalFormat

fun interface ValueFormatter {
    fun format(value: Double): CharSequence
}

class DecimalValueFormatter(
    private val decimalFormat: DecimalFormat,
) : ValueFormatter {
    override fun format(value: Double): CharSequence = decimalFormat.format(value)
}

class ChartMarker(
    label: TextStyle,
    val valueFormatter: ValueFormatter,
    labelPosition: LabelPosition,
    val indicator: Any?,
    val indicatorSizeDp: Float,
    val guideline: CachedStyle?,
) : DefaultCartesianMarker(label, labelPosition)
