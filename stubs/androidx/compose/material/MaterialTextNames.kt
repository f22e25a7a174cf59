/*
 * Short (minified) names of Compose Material's text pieces as the hand-written composables call
 * them: a1_2 = the typography (13 text styles in Typography's order: a = h1 ... f = h6,
 * g = subtitle1, h = subtitle2, i = body1, j = body2, k = button, l = caption, m = overline),
 * b1_2.b = the composition local holding it (a1_2 built from Material's default Typography until
 * a theme provides one), b1_2.a = the default text style / a style with a default font family,
 * Z0_2.b = Text with an explicit composer and the compiled default-argument mask (bit positions of
 * Material's Text parameters), colours and text units as packed Longs.
 */
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class a1_2(
    @JvmField val a: TextStyle,
    @JvmField val b: TextStyle,
    @JvmField val c: TextStyle,
    @JvmField val d: TextStyle,
    @JvmField val e: TextStyle,
    @JvmField val f: TextStyle,
    @JvmField val g: TextStyle,
    @JvmField val h: TextStyle,
    @JvmField val i: TextStyle,
    @JvmField val j: TextStyle,
    @JvmField val k: TextStyle,
    @JvmField val l: TextStyle,
    @JvmField val m: TextStyle,
) {
    /** The styles the Java theme code builds (androidx.compose.ui.text.J_2 holders), in the same order. */
    constructor(
        a: androidx.compose.ui.text.J_2, b: androidx.compose.ui.text.J_2, c: androidx.compose.ui.text.J_2,
        d: androidx.compose.ui.text.J_2, e: androidx.compose.ui.text.J_2, f: androidx.compose.ui.text.J_2,
        g: androidx.compose.ui.text.J_2, h: androidx.compose.ui.text.J_2, i: androidx.compose.ui.text.J_2,
        j: androidx.compose.ui.text.J_2, k: androidx.compose.ui.text.J_2, l: androidx.compose.ui.text.J_2,
        m: androidx.compose.ui.text.J_2,
    ) : this(a.style, b.style, c.style, d.style, e.style, f.style, g.style, h.style, i.style, j.style, k.style, l.style, m.style)

    /**
     * Typography's compiled default-argument constructor as the Java theme code calls it: the ten
     * given styles fill h1-h5, subtitle1, subtitle2, body1, body2 and caption (bits 0, 6, 11 and 13
     * of [mask] mark the default font family, h6, button and overline as defaults, which come from
     * Material's default Typography).
     */
    constructor(
        h1: androidx.compose.ui.text.J_2, h2: androidx.compose.ui.text.J_2, h3: androidx.compose.ui.text.J_2,
        h4: androidx.compose.ui.text.J_2, h5: androidx.compose.ui.text.J_2, subtitle1: androidx.compose.ui.text.J_2,
        subtitle2: androidx.compose.ui.text.J_2, body1: androidx.compose.ui.text.J_2, body2: androidx.compose.ui.text.J_2,
        caption: androidx.compose.ui.text.J_2, mask: Int,
    ) : this(
        h1.style, h2.style, h3.style, h4.style, h5.style, Typography().h6, subtitle1.style, subtitle2.style,
        body1.style, body2.style, Typography().button, caption.style, Typography().overline,
    )

    /** The styles of Material's [typography]. */
    constructor(typography: Typography = Typography()) : this(
        typography.h1, typography.h2, typography.h3, typography.h4, typography.h5, typography.h6,
        typography.subtitle1, typography.subtitle2, typography.body1, typography.body2,
        typography.button, typography.caption, typography.overline,
    )
}

object b1_2 {
    /** The default text style (held as androidx.compose.ui.text.J_2 for the Java theme code). */
    @JvmField
    val a: androidx.compose.ui.text.J_2 = androidx.compose.ui.text.J_2(TextStyle.Default)

    /** The typography of the composition (an a1_2). */
    @JvmField
    val b: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf<Any?> { a1_2() }

    /** [style] with [family] where it names no font family. */
    @JvmStatic
    fun a(style: TextStyle, family: FontFamily): TextStyle =
        if (style.fontFamily != null) style else style.copy(fontFamily = family)

    /** The same for the Java theme code's J_2 styles and E1.f_2 families. */
    @JvmStatic
    fun a(style: androidx.compose.ui.text.J_2, family: E1.f_2): androidx.compose.ui.text.J_2 =
        androidx.compose.ui.text.J_2(a(style.style, family.family))
}

object Z0_2 {
    /** A packed text unit (type in the high bits, the Float value's bits in the low 32) as a TextUnit. */
    @JvmStatic
    fun unit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when (packed and 0xff00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                color = if (default(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (default(3)) TextUnit.Unspecified else unit(fontSize),
                fontWeight = if (default(5)) null else fontWeight,
                letterSpacing = if (default(7)) TextUnit.Unspecified else unit(letterSpacing),
                textDecoration = if (default(8)) null else textDecoration,
                textAlign = if (default(9)) null else textAlign,
                lineHeight = if (default(10)) TextUnit.Unspecified else unit(lineHeight),
                overflow = when { default(11) -> TextOverflow.Clip; overflow == 2 -> TextOverflow.Ellipsis; overflow == 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = if (default(12)) true else softWrap,
                maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
                minLines = if (default(14)) 1 else minLines,
                onTextLayout = if (default(15) || onTextLayout == null) ({}) else onTextLayout,
                style = if (default(16) || style == null) androidx.compose.material.LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 0xe)
    }
}
