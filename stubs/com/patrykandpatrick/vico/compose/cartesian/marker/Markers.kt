/* Stand-in for the Vico chart library's Compose helpers (P11): a remembered default marker. */
package com.patrykandpatrick.vico.compose.cartesian.marker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.component.TextComponent

@Composable
fun rememberDefaultCartesianMarker(
    label: TextComponent,
    labelPosition: DefaultCartesianMarker.LabelPosition = DefaultCartesianMarker.LabelPosition.Top,
): DefaultCartesianMarker = remember(label, labelPosition) { DefaultCartesianMarker(label, labelPosition) }
