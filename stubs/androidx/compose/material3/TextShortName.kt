/*
 * Stand-in name: androidx.compose.material3.A0_2.a = Material 3's Text (served material3 1.3.1)
 * with an explicit composer and the compiled default-argument mask (bit positions of Text's
 * parameters: 1 modifier, 2 color, 3 fontSize, 5 fontWeight, 7 letterSpacing, 8 textDecoration,
 * 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style), colours and text
 * units as packed Longs; as app/timeline/ContentLambda kind 0 calls it.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Unpacks the packed colour and text-unit Longs and the defaults mask, then calls Material 3's
 * Text inside a composable lambda run on the given composer; unlike Text, it has no textAlign or
 * onTextLayout parameter, so those always stay at Text's defaults.
 */
object A0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        fun unit(packed: Long): TextUnit = androidx.compose.material.Z0_2.unit(packed)
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                color = if (default(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (default(3)) TextUnit.Unspecified else unit(fontSize),
                fontWeight = if (default(5)) null else fontWeight,
                letterSpacing = if (default(7)) TextUnit.Unspecified else unit(letterSpacing),
                textDecoration = if (default(8)) null else textDecoration,
                lineHeight = if (default(10)) TextUnit.Unspecified else unit(lineHeight),
                overflow = when { default(11) -> TextOverflow.Clip; overflow == 2 -> TextOverflow.Ellipsis; overflow == 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = if (default(12)) true else softWrap,
                maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
                minLines = if (default(14)) 1 else minLines,
                style = if (default(16) || style == null) LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 0xe)
    }
}
