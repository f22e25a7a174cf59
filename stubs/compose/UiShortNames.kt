/*
 * Short names of Compose UI (served 1.7.6) as the code's hand-written composables use it:
 * X0.n_2 = Modifier, X0.m_2 = Modifier.Node (type aliases; a node's short members are in
 * stubs/X0/NodeMembers.kt), X0.k_2.a = the empty Modifier,
 * X0.o_2.c = materializeModifier, X0.b_2 = the Alignment constants (in the order Alignment
 * declares them); each hands on to the real library.
 */
package X0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias n_2 = Modifier
typealias m_2 = Modifier.Node

object k_2 {
    /** The empty modifier (the Modifier companion). */
    @JvmField
    val a: Modifier = Modifier
}

object o_2 {
    /** [modifier] with its composed parts resolved in [composer]'s composition. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier =
        com.google.common.reflect.ComposeCalls.materializeModifier(composer, modifier)
}

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}
