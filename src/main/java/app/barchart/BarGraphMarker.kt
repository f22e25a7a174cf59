/*
 * Draws a chart marker on top of DefaultCartesianMarker: first the guideline, then an indicator at
 * each marked column or line point, then one label. The label text comes from the value formatter
 * and is centred on the mean canvas x of the targets. Its height and the side of the tick on the
 * label shape follow labelPosition, measured from the layer bounds or from the highest or lowest
 * marked point.
 */
package app.barchart

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.ColumnCartesianLayerMarkerTarget
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import com.patrykandpatrick.vico.core.common.Position
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.MarkerCorneredShape

/**
 * Every constructor argument goes unchanged to DefaultCartesianMarker; only draw is overridden.
 */
internal class BarGraphMarker(
    label: TextComponent,
    valueFormatter: DefaultCartesianMarker.ValueFormatter,
    labelPosition: DefaultCartesianMarker.LabelPosition,
    indicator: ((Int) -> Component)?,
    indicatorSizeDp: Float,
    guideline: LineComponent?,
) : DefaultCartesianMarker(label, valueFormatter, labelPosition, indicator, indicatorSizeDp, guideline) {
    /**
     * The label is drawn last, so it lies over the guideline and the indicators.
     */
    override fun draw(context: CartesianDrawingContext, targets: List<CartesianMarker.Target>) {
        with(context) {
            drawGuideline(targets)
            // Indicator size is in dp; half of it, converted to pixels, goes to each drawIndicator
            // call.
            val halfIndicatorSize = (indicatorSizeDp / 2).pixels
            targets.forEach { target ->
                when (target) {
                    is ColumnCartesianLayerMarkerTarget -> target.columns.forEach { column ->
                        drawIndicator(target.canvasX, column.canvasY, column.color, halfIndicatorSize)
                    }
                    is LineCartesianLayerMarkerTarget -> target.points.forEach { point ->
                        drawIndicator(target.canvasX, point.canvasY, point.color, halfIndicatorSize)
                    }
                }
            }
            val text = valueFormatter.format(context, targets)
            // Two targets at canvas x 100 and 140 give a sum of 240 and a targetX of 120.
            var canvasXSum = 0f
            targets.forEach { canvasXSum += it.canvasX }
            // The label is centred on the average x of all targets.
            val targetX = canvasXSum / targets.size
            // Measured against the layer width, the same limit used when drawing; only AroundPoint
            // reads the height.
            val labelBounds = label.getBounds(context, text, maxWidth = layerBounds.width().toInt())
            // Aims the label shape's tick at targetX; with no markerCorneredShape this and the
            // later tick assignment do nothing.
            markerCorneredShape?.tickX = targetX
            val tickPosition: MarkerCorneredShape.TickPosition
            val y: Float
            val verticalPosition: Position.Vertical
            when (labelPosition) {
                // Sits above the layer area by one tick size, with the tick on the label's bottom.
                DefaultCartesianMarker.LabelPosition.Top -> {
                    tickPosition = MarkerCorneredShape.TickPosition.Bottom
                    y = layerBounds.top - tickSizeDp.pixels
                    verticalPosition = Position.Vertical.Top
                }

                DefaultCartesianMarker.LabelPosition.Bottom -> {
                    tickPosition = MarkerCorneredShape.TickPosition.Top
                    y = layerBounds.bottom + tickSizeDp.pixels
                    verticalPosition = Position.Vertical.Bottom
                }

                DefaultCartesianMarker.LabelPosition.AroundPoint,
                DefaultCartesianMarker.LabelPosition.AbovePoint -> {
                    // Canvas y grows downward, so the smallest canvasY is the highest marked
                    // point; other target types throw.
                    val topPointY = targets.minOf { target ->
                        when (target) {
                            is ColumnCartesianLayerMarkerTarget -> target.columns.minOf { it.canvasY }
                            is LineCartesianLayerMarkerTarget -> target.points.minOf { it.canvasY }
                            else -> throw IllegalStateException("Unexpected `CartesianMarker.Target` implementation.")
                        }
                    }
                    // Around the point, the label flips below it when it would leave the layer area.
                    val flip = labelPosition == DefaultCartesianMarker.LabelPosition.AroundPoint &&
                        topPointY - labelBounds.height() - tickSizeDp.pixels < layerBounds.top
                    // With topPointY 50, label height 30 and tick 6, 50 - 30 - 6 = 14, so a layer
                    // top of 20 flips the label below the point; AbovePoint never flips.
                    tickPosition =
                        if (flip) MarkerCorneredShape.TickPosition.Top else MarkerCorneredShape.TickPosition.Bottom
                    val sign = (if (flip) 1 else -1).toFloat()
                    // One tick size above the point, or below it when flipped: 50 gives 44, or 56.
                    y = tickSizeDp.pixels * sign + topPointY
                    verticalPosition = if (flip) Position.Vertical.Bottom else Position.Vertical.Top
                }

                DefaultCartesianMarker.LabelPosition.BelowPoint -> {
                    // The largest canvasY is the lowest marked point, and the label hangs one tick
                    // size below it.
                    val bottomPointY = targets.maxOf { target ->
                        when (target) {
                            is ColumnCartesianLayerMarkerTarget -> target.columns.maxOf { it.canvasY }
                            is LineCartesianLayerMarkerTarget -> target.points.maxOf { it.canvasY }
                            else -> throw IllegalStateException("Unexpected `CartesianMarker.Target` implementation.")
                        }
                    }
                    tickPosition = MarkerCorneredShape.TickPosition.Top
                    y = tickSizeDp.pixels + bottomPointY
                    verticalPosition = Position.Vertical.Bottom
                }
            }
            markerCorneredShape?.tickPosition = tickPosition

            // Top draws the label above y and Bottom below it, at most as wide as the layer.
            label.draw(
                context,
                text,
                targetX,
                y,
                verticalPosition = verticalPosition,
                maxWidth = layerBounds.width().toInt()
            )
        }
    }
}
