package app.chart

/** One entry a chart's marker is prepared for (its x value and the y values at it). */
open class ChartEntry(val x: Double = 0.0, val values: Map<Any?, Double> = emptyMap())
