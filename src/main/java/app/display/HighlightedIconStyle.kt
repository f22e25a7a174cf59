package app.display

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import config.AppValues

/** The highlighted navigation icon of a participant row (the followed participant's), drawn in the highlight tint. */
object HighlightedIconStyle : IconStyle(AppValues.highlightTint(), R.drawable.ic_arrow_outward)
