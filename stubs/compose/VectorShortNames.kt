/*
 * Stand-in names: short (minified) names of Compose's vector graphics (served ui-graphics 1.7.6) as
 * the hand-built icons use them (app/timeline/ContentLambda kind 2, ParticipantComposable):
 * j1.e_2 = ImageVector.Builder with the compiled default-argument mask and the packed tint colour
 * (e_2.a adds a filled path, b() builds), j1.G_2.a = the default fill type.
 */
package j1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

object G_2 {
    /** The default (non-zero) fill type. */
    @JvmField val a: Int = 0
}

class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn,
        autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds [nodes] as a path filled with [fill] (non-zero fill type). */
        @JvmStatic
        fun a(builder: e_2, nodes: List<*>, fill: d1.P_2) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(nodes as List<PathNode>, PathFillType.NonZero, "", fill.brush)
        }
    }
}
