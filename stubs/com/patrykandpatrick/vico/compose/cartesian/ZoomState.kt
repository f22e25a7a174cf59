/*
 * Stand-in for the Vico chart library's Compose helpers (P11): the zoom state of a chart and the
 * chart host that takes it (with animateIn); the stand-in host draws nothing, as the other.
 */
package com.patrykandpatrick.vico.compose.cartesian

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

/** Whether the chart can be zoomed. */
class VicoZoomState(val zoomEnabled: Boolean)

@Composable
fun rememberVicoZoomState(zoomEnabled: Boolean = true): VicoZoomState = remember(zoomEnabled) { VicoZoomState(zoomEnabled) }

@Composable
fun CartesianChartHost(
    chart: CartesianChart,
    modelProducer: CartesianChartModelProducer,
    modifier: Modifier = Modifier,
    zoomState: VicoZoomState,
    animateIn: Boolean,
) {
    CartesianChartHost(chart, modelProducer, modifier)
}
