package chart

/**
 * A touch on a chart (where it was, in the chart's pixels), as the chart hands it to its scroll
 * and zoom callbacks; app.functions.MultiFunction kinds 28 and up take one.
 */
class ChartTouchEvent(val x: Float, val y: Float)
