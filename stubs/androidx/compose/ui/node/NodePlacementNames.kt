/*
 * Stand-ins for Compose UI's layout internals (Kotlin-internal in the served ui 1.7.6) under the
 * short names the merged lambdas androidx.compose.ui.node.M_2 (kinds 0, 26, 27, and the nav-graph
 * view-model kinds) use: MeasurePassDelegate (a child's place order h / i, its usage by the parent
 * j, its alignment lines q (c = dirty); b0 = mark it unplaced), O_2 = a layout pass over a node
 * (f = its child chain: a = the node, h = the place-order counter; e() = its coordinator: L = its
 * layer), f0_2 = a node coordinator (H0 = its layer), K = a placement scope (s0 = the placement
 * block: c runs it), E_2 (the layout-node draw scope: h = its size, layoutDirection),
 * f_2.i = a modifier local's current value at a node, `args` = a nav back stack entry's
 * view-model factory (as the nav-graph view-model kinds read it).
 */
package androidx.compose.ui.node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalModifierNode

class AlignmentLinesState {
    @JvmField
    var c: Boolean = false
}

class MeasurePassDelegate {
    @JvmField
    var h: Int = Int.MAX_VALUE

    @JvmField
    var i: Int = Int.MAX_VALUE

    @JvmField
    var j: LayoutNodeUsageByParent = LayoutNodeUsageByParent.NotUsed

    @JvmField
    val q: AlignmentLinesState = AlignmentLinesState()

    @JvmField
    var placed: Boolean = false

    fun b0(unplaced: Boolean) {
        if (unplaced) placed = false
    }
}

class LayerHolder {
    @JvmField
    var h: Boolean = false
}

open class f0_2 {
    @JvmField
    var layer: LayerHolder? = null

    fun H0(): LayerHolder? = layer

    // the coordinator's tail node (J0(); n = attached) and its measured size packed as an
    // IntSize (c), as app/di/factories/LambdaProvider kind 17 reads them
    class TailNode {
        @JvmField
        var n: Boolean = false
    }

    @JvmField
    var tail: TailNode = TailNode()

    @JvmField
    var c: Long = 0L

    fun J0(): TailNode = tail
}

class O_2(node: C_2) {
    class ChildChain(@JvmField val a: C_2) {
        @JvmField
        var h: Int = 0
    }

    class Coordinator {
        @JvmField
        var L: LayerHolder? = null
    }

    @JvmField
    val f: ChildChain = ChildChain(node)

    private val coordinator = Coordinator()

    fun e(): Coordinator = coordinator
}

open class K {
    class PlacementBlock(private val block: () -> Unit) {
        fun c() = block()
    }

    @JvmField
    var block: () -> Unit = {}

    open fun s0(): PlacementBlock = PlacementBlock(block)
}

/** The size of a draw scope (drawing.ContentDrawScope: its context's packed size). */
fun drawing.ContentDrawScope.h(): Size = Size(Float.fromBits((drawContext.u() shr 32).toInt()), Float.fromBits(drawContext.u().toInt()))

/** The layout direction of a layout node's draw scope (E_2): its context's, else left to right. */
val E_2.layoutDirection: androidx.compose.ui.unit.LayoutDirection
    get() = (a.drawContext.t() as? androidx.compose.ui.unit.LayoutDirection) ?: androidx.compose.ui.unit.LayoutDirection.Ltr

val DrawScope.a: DrawContext get() = drawContext

fun DrawContext.h(): Size = size

val androidx.navigation.NavBackStackEntry.args: androidx.lifecycle.ViewModelProvider.Factory
    get() = defaultViewModelProviderFactory

internal fun <T> ModifierLocalModifierNode.readLocal(local: ModifierLocal<T>): T = local.current
