/*
 * Short names of Compose foundation's background and clickable modifiers (served 1.7.6) as the
 * code's hand-written composables call them, colours as packed Compose colours (Long); each hands
 * on to the real library.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** A background of [color] in [shape]. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** A background of [brush] in [shape] (bit 2 of [mask] set: the rectangle shape). */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape)

    /** Clicks run [onClick]. */
    @JvmStatic
    fun e(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
