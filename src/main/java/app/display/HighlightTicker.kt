/*
 * Chart marker that pairs a race highlight with a duration value.
 */
package app.display

data class HighlightTicker(val highlight: RaceHighlight, val duration: Long) : ChartMarker()
