/*
 * Records marker values into the chart's extraValues, keyed by x as a Double; a repeated x
 * replaces the earlier entry.
 */
package cartesian

import chartmarker.CartesianLayerModel

public class CartesianChartScope(val chart: CartesianChart) {
    fun putMarker(markerValues: CartesianLayerModel, x: Number) = chart.run {
        extraValues[x.toDouble()] = markerValues
    }
}
