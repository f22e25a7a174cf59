package app.chartrender

import app.chart.ChartEntry
import app.chart.ChartState

/**
 * Prepares a chart's marker values: [scaleProvider] gives the scale of an entry, and [prepare]
 * writes the entry's values into the state the [measureContext] points at ([MeasureContext.b]).
 */
open class ChartRenderer(val scaleProvider: (ChartEntry) -> Any = { 1.0 }) {

    /** The state the next [prepare] writes into. */
    class MeasureContext {
        @JvmField
        var b: ChartState? = null
    }

    val measureContext = MeasureContext()

    open fun prepare(entry: ChartEntry, context: MeasureContext) {
        val state = context.b ?: return
        val values = entry.values.values.toList()
        state.primary = values.getOrNull(0)
        state.secondary = values.getOrNull(1)
        state.values.putAll(entry.values)
    }
}
