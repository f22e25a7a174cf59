/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.core.cartesian.layer

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider

/** A layer of lines; each series is drawn with the line its [lineProvider] gives. */
class LineCartesianLayer(
    val lineProvider: LineProvider,
    val pointSpacingDp: Float = 32f,
    val rangeProvider: CartesianLayerRangeProvider = CartesianLayerRangeProvider.auto(),
) {
    /** How one series is drawn (its colour as ARGB and thickness). */
    class Line(val color: Int = 0xFF000000.toInt(), val thicknessDp: Float = 2f)

    /** The line of each series, by series index. */
    fun interface LineProvider {
        fun getLine(seriesIndex: Int): Line

        companion object {
            /** The lines in turn, starting again after the last. */
            @JvmStatic fun series(lines: List<Line>): LineProvider =
                LineProvider { index -> lines[index % lines.size] }

            @JvmStatic fun series(vararg lines: Line): LineProvider = series(lines.toList())
        }
    }
}
