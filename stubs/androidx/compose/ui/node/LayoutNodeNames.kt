/*
 * Stand-ins for Compose UI's layout-node internals (served ui 1.7.6, but LayoutNode and its
 * delegates are Kotlin-internal there) under the short names the merged switch classes
 * (app.dispatch6.ActionHolder, androidx.compose.ui.node.M_2) use: C_2 = a layout node (D = its
 * node chain, D.f = the head node; E = its layout delegate, E.d = its layout state; K = needs its
 * positioned callbacks; L = deactivated; q / r = layout / measure pending; I = placed; z = the
 * children vector, o = the children), LayoutNodeLayoutState / LayoutNodeUsageByParent (its
 * LayoutState and UsageByParent enums), x0_2 = a set of layout nodes in depth order, f_2 = the
 * node helpers (a = the depth order, f = the next node of a walk's stack, u = the coordinates of a
 * node).
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

enum class LayoutNodeLayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

enum class LayoutNodeUsageByParent { InMeasureBlock, InLayoutBlock, NotUsed }

open class C_2 {
    class NodeChain {
        @JvmField
        var d: Any? = null

        @JvmField
        var f: Modifier.Node? = null
        /** The tail node of the chain (where an ancestor walk starts in this layout node). */
        @JvmField
        var e: Modifier.Node? = null
    }

    class LayoutDelegate {
        @JvmField
        var d: LayoutNodeLayoutState = LayoutNodeLayoutState.Idle

        @JvmField
        var q: MeasurePassDelegate? = null
    }

    @JvmField
    val D = NodeChain()

    @JvmField
    val E = LayoutDelegate()

    @JvmField
    var K: Boolean = false

    @JvmField
    var L: Boolean = false

    @JvmField
    var depth: Int = 0

    @JvmField
    var layoutPending: Boolean = false

    @JvmField
    var measurePending: Boolean = false

    @JvmField
    var placed: Boolean = false

    private val children = M0.e_2(arrayOfNulls<Any?>(16))

    fun q(): Boolean = layoutPending

    fun r(): Boolean = measurePending

    fun I(): Boolean = placed

    fun z(): M0.e_2 = children

    fun o(): List<Any?> = children.asList()
    /** The parent layout node (null at the root). */
    @JvmField
    var parentNode: C_2? = null

    fun v(): C_2? = parentNode
}

class x0_2(comparator: Comparator<Any?>) : java.util.TreeSet<Any?>(comparator)

object f_2 {
    /** Layout nodes by depth, then identity. */
    @JvmField
    val a: Comparator<Any?> = Comparator { l, r ->
        val byDepth = ((l as? C_2)?.depth ?: 0).compareTo((r as? C_2)?.depth ?: 0)
        if (byDepth != 0) byDepth else System.identityHashCode(l).compareTo(System.identityHashCode(r))
    }

    /** The last node pushed on a walk's [stack] (taken off), or null when it is empty. */
    @JvmStatic
    fun f(stack: M0.e_2?): Modifier.Node? {
        if (stack == null || stack.c == 0) return null
        return stack.removeLast() as Modifier.Node?
    }

    /** The current value of [local] at [node] (a modifier local read). */
    @JvmStatic
    fun i(node: androidx.compose.ui.modifier.ModifierLocalModifierNode, local: androidx.compose.ui.modifier.ModifierLocal<Any?>): Any? =
        node.readLocal(local)

    /** The coordinates of [node] (its coordinator; the kind bits are not checked here). */
    @JvmStatic
    fun u(node: Modifier.Node, kind: Int): LayoutCoordinates = X0.NodeInternals.coordinator(node)
    /** The node's owner (requireOwner). */
    @JvmStatic
    fun x(node: Any?): Any? = (node as? NodeOwnerInfo)?.owner ?: platform.PlatformOwner()

    /** The node's layout node (requireLayoutNode). */
    @JvmStatic
    fun w(node: Any?): LayoutNodeInfo = (node as? NodeOwnerInfo)?.layoutNode ?: LayoutNodeInfo()

    // currentValueOf(local) at an environment node (app/onboarding2/ScopedLambda kind 6): the
    // value the node holds for that local, null when it holds none
    fun i(node: uinodes.EnvironmentNode, local: androidx.compose.runtime.CompositionLocal<*>): Any? = node.locals[local]
}
