/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.compose.cartesian

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.FadingEdges
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** The chart's place on screen: an empty box of the chart's height (nothing is drawn). */
@Composable
fun CartesianChartHost(
    chart: CartesianChart,
    modelProducer: CartesianChartModelProducer,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxWidth().height(200.dp))
}

/** A chart made once for the composition, with the given layers and options. */
@Composable
fun rememberCartesianChart(
    vararg layers: Any,
    startAxis: Axis<AxisPosition.Vertical.Start>? = null,
    bottomAxis: Axis<AxisPosition.Horizontal.Bottom>? = null,
    horizontalLayout: HorizontalLayout = HorizontalLayout.Segmented,
    fadingEdges: FadingEdges? = null,
    decorations: List<Decoration> = emptyList(),
    persistentMarkers: (CartesianChart.PersistentMarkerScope.(ExtraStore) -> Unit)? = null,
): CartesianChart = remember(layers.toList(), startAxis, bottomAxis, horizontalLayout, fadingEdges, decorations, persistentMarkers) {
    CartesianChart(
        *layers,
        startAxis = startAxis,
        bottomAxis = bottomAxis,
        horizontalLayout = horizontalLayout,
        fadingEdges = fadingEdges,
        decorations = decorations,
        persistentMarkers = persistentMarkers,
    )
}
