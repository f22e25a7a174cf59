package slider

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import border.GradientBorder
import slidercolors.BrushSliderColors

/**
 * A slider whose track is drawn with brushes ([colors], outlined by [border]) and whose thumb is
 * [thumb], placed at [value] within [valueRange]. When [enabled], a tap on the track reports the
 * value there and the previous one to [onValueChange]; [steps] marks whether the track snaps to
 * whole values.
 */
@Composable
fun GradientSlider(
    modifier: Modifier?,
    value: Float,
    onValueChange: (Float, Float) -> Unit,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    trackHeight: Dp,
    colors: BrushSliderColors,
    border: GradientBorder,
    steps: Boolean,
    thumb: @Composable () -> Unit,
) {
    val span = (valueRange.endInclusive - valueRange.start).takeIf { it > 0f } ?: 1f
    val fraction = ((value.coerceIn(valueRange) - valueRange.start) / span)
    BoxWithConstraints((modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        val width = maxWidth
        Box(
            Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .background(colors.inactiveTrackColor.brush, RoundedCornerShape(trackHeight / 2))
                .border(border.width, border.brush, RoundedCornerShape(trackHeight / 2))
                .pointerInput(enabled, valueRange, value, steps, onValueChange) {
                    if (!enabled) return@pointerInput
                    detectTapGestures { offset ->
                        var tapped = valueRange.start + span * (offset.x / size.width).coerceIn(0f, 1f)
                        if (steps) tapped = Math.round(tapped).toFloat()
                        onValueChange(tapped, value)
                    }
                },
        )
        Box(Modifier.offset(x = (width - 20.dp) * fraction)) {
            thumb()
        }
    }
}
