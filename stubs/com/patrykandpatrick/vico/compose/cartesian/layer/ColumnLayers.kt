/* Stand-in for the Vico chart library's Compose helpers (P11): a remembered column layer. */
package com.patrykandpatrick.vico.compose.cartesian.layer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer

@Composable
fun rememberColumnCartesianLayer(
    columnProvider: ColumnCartesianLayer.ColumnProvider,
    columnCollectionSpacing: Dp = 32.dp,
): ColumnCartesianLayer = remember(columnProvider, columnCollectionSpacing) {
    ColumnCartesianLayer(columnProvider, columnCollectionSpacing.value)
}
