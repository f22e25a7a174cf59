package app.barchart

import app.display.BarGraphData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries

/**
 * Fills the chart model from [data].
 * Mode 0 runs as a model producer transaction and mode 1 adds the column series.
 */
class ChartModelBuilder(private val data: BarGraphData, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (mode) {
            // The producer transaction hands its column series a second builder in mode 1, so the
            // same data fills the layer model one level down.
            0 -> (receiver as CartesianChartModelProducer.Transaction).columnSeries(ChartModelBuilder(data, 1))
            else -> {
                val scope = receiver as ColumnCartesianLayerModel.BuilderScope
                // Highlighted points are appended after the regular ones, so both go into one
                // series and a highlighted x can appear twice.
                scope.series(
                    (data.dataPoints + data.highlightedDataPoints).map { it.xCoordinate },
                    (data.dataPoints + data.highlightedDataPoints).map { it.yCoordinate }
                )
            }
        }
    }
}
