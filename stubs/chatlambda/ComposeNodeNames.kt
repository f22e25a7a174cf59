/*
 * Stand-in names: Compose ui.node internals under their short names, as the merged chat lambda
 * (chat2.ImageCallback) uses them. w0_2 = TraversableNode; n_2 = DrawModifierNode (f = draw); E_2
 * = LayoutNodeDrawScope (a = its canvas draw scope, b = the draw node being drawn); f_2 (in
 * LayoutNodeNames.kt) also has the DelegatableNode helpers x = requireOwner, w =
 * requireLayoutNode; LayoutNodeInfo = a layout node as far as they read it (y = its view
 * configuration, whose d() is the maximum fling velocity; a C_2 layout node).
 */
package androidx.compose.ui.node

import drawing.ContentDrawScope

interface w0_2

interface n_2 {
    fun f(scope: E_2) {}
}

open class E_2 : androidx.compose.ui.unit.Density {
    @JvmField
    val a: ContentDrawScope = ContentDrawScope()

    @JvmField
    var b: n_2? = null

    // the scope is also the density outlines are built with (androidx.compose.ui.node.M_2 kind 26)
    override val density: Float
        get() = (a.drawContext.q() as? androidx.compose.ui.unit.Density)?.density ?: 1f

    override val fontScale: Float
        get() = (a.drawContext.q() as? androidx.compose.ui.unit.Density)?.fontScale ?: 1f
}

/** A view configuration as the velocity step reads it: d() = the maximum fling velocity (px/s). */
open class ViewConfigurationInfo(private val maximumFlingVelocity: Float = 8000f) {
    fun d(): Float = maximumFlingVelocity
}

open class LayoutNodeInfo(@JvmField val y: ViewConfigurationInfo = ViewConfigurationInfo()) : C_2()

/** What a node stand-in answers for its owner and layout node. */
interface NodeOwnerInfo {
    val owner: Any?
    val layoutNode: LayoutNodeInfo
}
