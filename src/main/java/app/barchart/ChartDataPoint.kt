/*
 * Pairs an x value with a ChartPosition for one chart point.
 */
package app.barchart

data class ChartDataPoint(val xValue: Double, val position: ChartPosition)
