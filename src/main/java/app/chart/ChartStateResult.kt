package app.chart

/** A prepared chart state (an entry was selected). */
class ChartStateResult(val state: ChartState)
