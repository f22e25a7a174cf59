package slidercolors

import androidx.compose.ui.graphics.Brush

/** A slider track colour given as a brush. */
data class BrushColor(val brush: Brush)

/** The track colours of a gradient slider (slider.GradientSlider): the part left of the thumb and the rest. */
data class BrushSliderColors(val activeTrackColor: BrushColor, val inactiveTrackColor: BrushColor)

object BrushSliderDefaults {
    fun colors(inactiveTrackColor: BrushColor, activeTrackColor: BrushColor): BrushSliderColors =
        BrushSliderColors(activeTrackColor, inactiveTrackColor)
}
