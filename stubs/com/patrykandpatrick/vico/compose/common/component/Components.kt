/* Stand-in for the Vico chart library's Compose helpers (P11): remembered chart pieces. */
package com.patrykandpatrick.vico.compose.common.component

import android.graphics.Typeface
import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Shape

@Composable
fun rememberShapeComponent(fill: Fill = Fill.Black, shape: Shape = Shape.Rectangle): ShapeComponent =
    remember(fill, shape) { ShapeComponent(fill, shape) }

@Composable
fun rememberTextComponent(
    color: Color = Color.Black,
    typeface: Typeface? = null,
    textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    padding: Dimensions = Dimensions.Empty,
    background: ShapeComponent? = null,
    minWidth: TextComponent.MinWidth = TextComponent.MinWidth.fixed(0f),
): TextComponent = remember(color, typeface, textAlignment, padding, background, minWidth) {
    TextComponent(color.toArgb(), typeface, textAlignment, padding, background, minWidth)
}
