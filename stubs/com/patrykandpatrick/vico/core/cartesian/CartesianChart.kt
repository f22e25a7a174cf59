/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.core.cartesian

import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** A chart: its layers, axes, layout and markers, as configured. */
class CartesianChart(
    vararg val layers: Any,
    val startAxis: Axis<AxisPosition.Vertical.Start>? = null,
    val bottomAxis: Axis<AxisPosition.Horizontal.Bottom>? = null,
    val horizontalLayout: HorizontalLayout = HorizontalLayout.Segmented,
    val fadingEdges: FadingEdges? = null,
    val decorations: List<Decoration> = emptyList(),
    val persistentMarkers: (PersistentMarkerScope.(ExtraStore) -> Unit)? = null,
) {
    /** Where the persistent markers are placed: a marker at an x value. */
    fun interface PersistentMarkerScope {
        fun marker(marker: CartesianMarker, x: Double)

        // P11
        /** Places this marker at [x] (`marker at 0`). */
        infix fun CartesianMarker.at(x: Number) = marker(this, x.toDouble())
    }

    /** The persistent markers for [extraStore], as x value to marker. */
    fun persistentMarkerMap(extraStore: ExtraStore = ExtraStore.Empty): Map<Double, CartesianMarker> {
        val markers = LinkedHashMap<Double, CartesianMarker>()
        persistentMarkers?.invoke(PersistentMarkerScope { marker, x -> markers[x] = marker }, extraStore)
        return markers
    }
}

/** How the x values are laid out horizontally. */
sealed class HorizontalLayout {
    object Segmented : HorizontalLayout()
    class FullWidth(val scalableStartPaddingDp: Float = 0f, val scalableEndPaddingDp: Float = 0f) : HorizontalLayout()

    companion object {
        @JvmStatic fun segmented(): HorizontalLayout = Segmented
        @JvmStatic fun fullWidth(scalableStartPaddingDp: Float = 0f, scalableEndPaddingDp: Float = 0f): HorizontalLayout =
            FullWidth(scalableStartPaddingDp, scalableEndPaddingDp)
    }
}

/** Fading of the chart's scrollable edges. */
class FadingEdges(val startWidthDp: Float = 32f, val endWidthDp: Float = startWidthDp)
