/*
 * Short (minified) name of Compose's TextStyle as the themes and composables use it: J_2 =
 * a text style (the served TextStyle, held, for the Java theme code), J_2.a(base, ...) =
 * TextStyle.copy with the compiled default-argument mask (bit i set keeps base's value for copy's
 * parameter i: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight),
 * colours and text units packed in Longs. Kotlin callers pass and get TextStyle; Java callers J_2.
 */
package androidx.compose.ui.text

import androidx.compose.material.Z0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class J_2(@JvmField val style: TextStyle) {
    companion object {
        @JvmStatic
        fun a(
            base: TextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: FontWeight?,
            fontStyle: Any?,
            fontFamily: Any?,
            letterSpacing: Long,
            lineHeight: Long,
            textAlign: Any?,
            textDecoration: Any?,
            mask: Int,
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val family = when (fontFamily) {
                is FontFamily -> fontFamily
                is E1.f_2 -> fontFamily.family
                else -> null
            }
            return base.copy(
                color = if (given(0)) Color(color.toULong()) else base.color,
                fontSize = if (given(1)) Z0_2.unit(fontSize) else base.fontSize,
                fontWeight = if (given(2)) fontWeight else base.fontWeight,
                fontFamily = if (given(5)) family else base.fontFamily,
                letterSpacing = if (given(7)) Z0_2.unit(letterSpacing) else base.letterSpacing,
                lineHeight = if (given(17)) Z0_2.unit(lineHeight) else base.lineHeight,
            )
        }

        @JvmStatic
        fun a(
            base: J_2,
            color: Long,
            fontSize: Long,
            fontWeight: FontWeight?,
            fontStyle: Any?,
            fontFamily: Any?,
            letterSpacing: Long,
            lineHeight: Long,
            textAlign: Any?,
            textDecoration: Any?,
            mask: Int,
        ): J_2 = J_2(a(base.style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, lineHeight, textAlign, textDecoration, mask))
    }
}
