/*
 * A chart decoration that draws nothing: both drawing hooks are empty, and the two constructors
 * only store their arguments in untyped fields, with variant recording which constructor ran.
 */
package app.barchart

import android.graphics.RectF
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

internal class ChartSeries : Decoration {
    /** 1 when built from an x position and a line, 0 when built from coordinate lists. */
    val variant: Int
    val xCoordinates: Any?
    val yCoordinates: Any?
    val callback: Function1<*, *>

    /**
     * Keeps the x function in callback, the line in xCoordinates and a new empty RectF in
     * yCoordinates.
     */
    constructor(x: (ExtraStore) -> Double, line: LineComponent) {
        variant = 1
        callback = x
        xCoordinates = line
        yCoordinates = RectF()
    }

    override fun drawUnderLayers(context: CartesianDrawingContext) {}

    override fun drawOverLayers(context: CartesianDrawingContext) {}

    /**
     * Stores both lists as given, null included.
     */
    constructor(
        xCoordinates: ArrayList<Double>?,
        yCoordinates: ArrayList<Double>?,
        onChartValues: Function1<*, *>
    ) {
        variant = 0
        this.xCoordinates = xCoordinates
        this.yCoordinates = yCoordinates
        callback = onChartValues
    }
}
