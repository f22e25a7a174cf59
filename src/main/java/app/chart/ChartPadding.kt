package app.chart

/** Space kept around a chart's plot, in dp: start, top, end and bottom. */
open class ChartPadding(val start: Float, val top: Float, val end: Float, val bottom: Float)

/** A chart drawn edge to edge, with no space around its plot. */
class ChartNoPadding : ChartPadding(0f, 0f, 0f, 0f)
