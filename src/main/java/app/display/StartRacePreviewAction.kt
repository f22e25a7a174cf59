/*
 * Chart item carrying a race together with its highlight points for a preview.
 */
package app.display

import tracking.RaceWithHighlightPois

data class StartRacePreviewAction(val raceHighlights: RaceWithHighlightPois) : ChartItem()
