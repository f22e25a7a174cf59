/*
 * Stand-in for the Vico chart library (not served here), continued (P11, the bar charts of
 * app/barchart): the series of a column layer, added in a model producer's transaction.
 */
package com.patrykandpatrick.vico.core.cartesian.data

/** The series of a column layer: each series is its points (x, y). */
class ColumnCartesianLayerModel(val series: List<List<Pair<Number, Number>>>) {
    /** One column: its x and y values. */
    class Entry(val x: Double, val y: Double)

    /** Where the series are added. */
    class BuilderScope internal constructor() {
        internal val series = mutableListOf<List<Pair<Number, Number>>>()

        fun series(x: Collection<Number>, y: Collection<Number>) {
            require(x.size == y.size) { "x and y must have the same size" }
            series.add(x.zip(y))
        }
    }
}

/** Adds a column layer's series to the transaction (the stand-in draws no columns). */
fun CartesianChartModelProducer.Transaction.columnSeries(block: ColumnCartesianLayerModel.BuilderScope.() -> Unit): ColumnCartesianLayerModel {
    val scope = ColumnCartesianLayerModel.BuilderScope().apply(block)
    return ColumnCartesianLayerModel(scope.series.toList())
}
