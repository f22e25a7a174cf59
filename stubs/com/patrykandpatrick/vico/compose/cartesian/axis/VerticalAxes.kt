/* Stand-in for the Vico chart library's Compose helpers (P11): the start (left) vertical axis. */
package com.patrykandpatrick.vico.compose.cartesian.axis

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.component.TextComponent

@Composable
fun VerticalAxis.Companion.rememberStart(
    label: TextComponent? = null,
    valueFormatter: CartesianValueFormatter = CartesianValueFormatter { _, value, _ -> value.toString() },
    itemPlacer: VerticalAxis.ItemPlacer = VerticalAxis.ItemPlacer.step(),
): VerticalAxis<AxisPosition.Vertical.Start> = remember(label, valueFormatter, itemPlacer) {
    VerticalAxis(AxisPosition.Vertical.Start, label, valueFormatter, itemPlacer)
}
