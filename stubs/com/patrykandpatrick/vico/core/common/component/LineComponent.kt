/*
 * Stand-in for the Vico chart library (P11, the bar charts of app/barchart): the drawing pieces a
 * chart is built from (fills, shapes, lines, text, margins). They keep what they are given; the
 * stand-in draws nothing.
 */
package com.patrykandpatrick.vico.core.common.component

import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.shape.Shape

/** A line or column: its fill, thickness, shape and margins. */
open class LineComponent(
    val fill: Fill,
    val thicknessDp: Float = 1f,
    val shape: Shape = Shape.Rectangle,
    val margins: Dimensions = Dimensions.Empty,
)

/** A filled shape (a label background). */
open class ShapeComponent(val fill: Fill = Fill.Black, val shape: Shape = Shape.Rectangle)

/** A text label: colour (ARGB), typeface, alignment, padding, background and minimum width. */
open class TextComponent(
    val color: Int = 0xFF000000.toInt(),
    val typeface: android.graphics.Typeface? = null,
    val textAlignment: android.text.Layout.Alignment = android.text.Layout.Alignment.ALIGN_NORMAL,
    val padding: Dimensions = Dimensions.Empty,
    val background: ShapeComponent? = null,
    val minWidth: MinWidth = MinWidth.fixed(0f),
) {
    /** The least width of the label. */
    class MinWidth private constructor(val valueDp: Float) {
        companion object {
            @JvmStatic fun fixed(valueDp: Float): MinWidth = MinWidth(valueDp)
        }
    }
}
