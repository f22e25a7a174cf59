/*
 * Vico's DefaultCartesianMarker with its value formatter (com.patrykandpatrick.vico, served), under
 * the names app/util3/ListUtils.kt (rememberChartLabel) builds it with: ChartMarker(label,
 * valueFormatter, labelPosition, indicator, indicatorSizeDp, guideline) is the marker itself,
 * ValueFormatter its CartesianMarkerValueFormatter, DecimalValueFormatter the decimal one.
 */
package chartmarker

import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarkerValueFormatter
import java.text.DecimalFormat

typealias ValueFormatter = CartesianMarkerValueFormatter

fun DecimalValueFormatter(decimalFormat: DecimalFormat): ValueFormatter = DefaultCartesianMarkerValueFormatter(decimalFormat)

typealias ChartMarker = DefaultCartesianMarker
