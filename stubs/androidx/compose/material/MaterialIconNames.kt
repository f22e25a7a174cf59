/*
 * Short (minified) names of Compose Material's icon and progress pieces as the hand-written
 * composables call them with an explicit composer, each calling the served Material
 * composable: X_2.a = Icon(painter, contentDescription, modifier, tint), X_2.b = Icon(imageVector,
 * modifier, tint) without a content description, L0_2.b = CircularProgressIndicator(modifier,
 * color, strokeWidth, backgroundColor, strokeCap); C_2.a = LocalContentAlpha, D_2.a =
 * LocalContentColor. Colours are packed Longs; the trailing ints are the compiled changed/default
 * flags.
 */
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.common.reflect.ComposeCalls

object X_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        ComposeCalls.callComposable(
            Class.forName("androidx.compose.material.IconKt"), "Icon",
            painter, contentDescription, modifier ?: Modifier, tint, composer, 0, 0,
        )
    }

    @JvmStatic
    fun b(icon: ImageVector, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        ComposeCalls.callComposable(
            Class.forName("androidx.compose.material.IconKt"), "Icon",
            icon, null, modifier ?: Modifier, tint, composer, 0, 0,
        )
    }
}

object L0_2 {
    @JvmStatic
    fun b(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeCalls.callComposable(
            Class.forName("androidx.compose.material.ProgressIndicatorKt"), "CircularProgressIndicator",
            if (default(0) || modifier == null) Modifier else modifier,
            color,
            if (default(2)) ProgressIndicatorDefaults.StrokeWidth.value else strokeWidth,
            if (default(3)) Color.Transparent.value.toLong() else backgroundColor,
            if (default(4)) 0 else strokeCap,
            composer, 0, 0,
        )
    }
}

object C_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Float> = LocalContentAlpha
}

object D_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
