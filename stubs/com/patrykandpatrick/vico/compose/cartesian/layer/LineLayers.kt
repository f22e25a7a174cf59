/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.compose.cartesian.layer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

/** A line layer made once for the composition. */
@Composable
fun rememberLineCartesianLayer(
    lineProvider: LineCartesianLayer.LineProvider =
        LineCartesianLayer.LineProvider.series(LineCartesianLayer.Line()),
    pointSpacing: Dp = 32.dp,
    rangeProvider: CartesianLayerRangeProvider = CartesianLayerRangeProvider.auto(),
): LineCartesianLayer = remember(lineProvider, pointSpacing, rangeProvider) {
    LineCartesianLayer(lineProvider, pointSpacing.value, rangeProvider)
}
