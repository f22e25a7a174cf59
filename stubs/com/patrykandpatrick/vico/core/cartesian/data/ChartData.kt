/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.core.cartesian.data

/** The x and y ranges of a layer; [auto] takes them from the data. */
interface CartesianLayerRangeProvider {
    fun getMinX(minX: Double, maxX: Double): Double = minX
    fun getMaxX(minX: Double, maxX: Double): Double = maxX
    fun getMinY(minY: Double, maxY: Double): Double = minY
    fun getMaxY(minY: Double, maxY: Double): Double = maxY

    companion object {
        @JvmStatic fun auto(): CartesianLayerRangeProvider = object : CartesianLayerRangeProvider {}

        @JvmStatic fun fixed(
            minX: Double? = null, maxX: Double? = null, minY: Double? = null, maxY: Double? = null,
        ): CartesianLayerRangeProvider {
            val fixedMinX = minX
            val fixedMaxX = maxX
            val fixedMinY = minY
            val fixedMaxY = maxY
            return object : CartesianLayerRangeProvider {
                override fun getMinX(minX: Double, maxX: Double) = fixedMinX ?: minX
                override fun getMaxX(minX: Double, maxX: Double) = fixedMaxX ?: maxX
                override fun getMinY(minY: Double, maxY: Double) = fixedMinY ?: minY
                override fun getMaxY(minY: Double, maxY: Double) = fixedMaxY ?: maxY
            }
        }
    }
}

/** The series of a line layer: each series is its points (x, y). */
class LineCartesianLayerModel(val series: List<List<Pair<Number, Number>>>) {
    /** Where the series are added. */
    class BuilderScope internal constructor() {
        internal val series = mutableListOf<List<Pair<Number, Number>>>()

        fun series(x: Collection<Number>, y: Collection<Number>) {
            require(x.size == y.size) { "x and y must have the same size" }
            series.add(x.zip(y))
        }

        fun series(y: Collection<Number>) = series(y.indices.toList(), y)

        fun series(vararg y: Number) = series(y.toList())
    }
}

/** Gives a chart its data; each transaction replaces the series. */
class CartesianChartModelProducer {
    /** The line series of the last transaction. */
    @Volatile
    var lineModel: LineCartesianLayerModel? = null
        private set

    /** The changes of one transaction. */
    class Transaction internal constructor() {
        internal var lines: LineCartesianLayerModel? = null

        // P6B
        /** Extra values given with the transaction's series (the weather chart's selected day). */
        val extras = com.patrykandpatrick.vico.core.common.data.MutableExtraStore()
    }

    suspend fun runTransaction(block: Transaction.() -> Unit) {
        val transaction = Transaction().apply(block)
        lineModel = transaction.lines
    }

    companion object {
        @JvmStatic fun build(): CartesianChartModelProducer = CartesianChartModelProducer()
    }

    // P6B
    /** [runTransaction] in the form the weather chart calls it, with a plain function of the transaction. */
    suspend fun update(block: kotlin.jvm.functions.Function1<Any?, *>) = runTransaction { block.invoke(this) }
}

/** Adds a line layer's series to the transaction. */
fun CartesianChartModelProducer.Transaction.lineSeries(block: LineCartesianLayerModel.BuilderScope.() -> Unit) {
    val scope = LineCartesianLayerModel.BuilderScope().apply(block)
    lines = LineCartesianLayerModel(scope.series.toList())
}
