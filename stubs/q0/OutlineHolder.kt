/* Stand-in name: a node holding a shape and the outline built from it (Compose's graphics-layer outline cache, internal) as androidx.compose.ui.node.M_2 (kind 26) rebuilds it: r = the shape, w = the outline. */
package q0

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class q_2 {
    @JvmField
    var r: Shape = RectangleShape

    @JvmField
    var w: Outline? = null
}
