package display

import app.display.ChartItem

/** The race preview's state once the preview tour is stopped (the start action is app.display.StartRacePreviewAction). */
object StopRacePreviewAction : ChartItem()
