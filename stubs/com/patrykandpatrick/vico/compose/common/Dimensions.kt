/* Stand-in for the Vico chart library's Compose helpers (P11): fills and margins from Compose values. */
package com.patrykandpatrick.vico.compose.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.Fill

fun fill(color: Color): Fill = Fill(color.toArgb())

fun dimensions(
    all: Dp = Dp(0f),
    horizontal: Dp = all,
    vertical: Dp = all,
    start: Dp = horizontal,
    top: Dp = vertical,
    end: Dp = horizontal,
    bottom: Dp = vertical,
): Dimensions = Dimensions(start.value, top.value, end.value, bottom.value)
