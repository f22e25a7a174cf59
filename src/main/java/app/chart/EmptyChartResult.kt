package app.chart

/** No entry selected: nothing to show. */
object EmptyChartResult
