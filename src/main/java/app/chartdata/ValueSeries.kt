package app.chartdata

/** One point of a chart series: its position on the x axis and its value. */
data class SeriesEntry(val x: Float, val value: Double)

/** A chart series: its points in x order. */
data class ValueSeries(val entries: List<SeriesEntry>)
