/* Stand-in name: the Vico chart's lineSeries { series(x, y) } (com.patrykandpatrick.vico, served) under the minified name app/weather/ChannelReadBlock imports; the x and y lists come untyped. */
package android.support.v4.media.session

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

/** Adds a line series to the chart transaction. */
fun CartesianChartModelProducer.Transaction.addSeries(block: SeriesScope.() -> Unit) = lineSeries { SeriesScope(this).block() }

class SeriesScope(private val builder: LineCartesianLayerModel.BuilderScope) {
    fun series(x: Collection<*>, y: Collection<*>) = builder.series(x.map { it as Number }, y.map { it as Number })
}
