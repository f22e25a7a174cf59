/*
 * Short (minified) members of Compose UI's Modifier.Node (served) as the code's node walks
 * read them (a Kotlin caller adds `import X0.*`): a = the node itself, n = attached, c = its kind
 * bits, d = the kind bits of it and the nodes after it, f = the next node, e = the previous one;
 * p = a delegating node's delegate (none here), o0 = a global-position-aware node told its
 * coordinates. Each hands on to the real node.
 */
package X0

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

val Modifier.Node.a: Modifier.Node get() = node

val Modifier.Node.n: Boolean get() = isAttached

val Modifier.Node.c: Int get() = NodeInternals.kindSet(this)

val Modifier.Node.d: Int get() = NodeInternals.aggregateChildKindSet(this)

val Modifier.Node.f: Modifier.Node? get() = NodeInternals.child(this)

val Modifier.Node.e: Modifier.Node? get() = NodeInternals.parent(this)

val androidx.compose.ui.node.DelegatingNode.p: Modifier.Node? get() = null

fun GlobalPositionAwareModifierNode.o0(coordinates: LayoutCoordinates) = onGloballyPositioned(coordinates)
