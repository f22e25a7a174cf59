/*
 * Short names of Compose Material's content locals (androidx.compose.material, served) as
 * app/ui/content/ContentRenderer reads them for an icon's default tint: C_2.a = LocalContentAlpha,
 * D_2.a = LocalContentColor (the real library values).
 */
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object C_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Float> = LocalContentAlpha
}

object D_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
