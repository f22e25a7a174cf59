/*
 * Stand-ins for Compose UI's focus invalidation internals (Kotlin-internal in the served ui 1.7.6)
 * under the short names app.timeline.ActionCallback's else branch (the bound invalidateNodes
 * reference) uses: d_2 = the focus invalidation manager (b = invalidate the owner's focus state,
 * c = the active focus target, d = the focus target nodes to invalidate, e = the focus event
 * nodes to invalidate, f = an invalidation is scheduled), q_2 = a focus target node (H0 =
 * invalidate its focus, G0 = invalidate its focus properties), FocusStateImpl = the focus states
 * as the branch names them.
 */
package b1

import androidx.compose.ui.Modifier
import kotlin.reflect.KProperty0

class d_2(
    @JvmField val b: () -> Unit,
    @JvmField val c: KProperty0<q_2?>,
) {
    @JvmField
    val d = FocusNodeSet()

    @JvmField
    val e = FocusNodeSet()

    @JvmField
    var f: Boolean = false
}

open class q_2 : Modifier.Node() {
    /** The number of focus invalidations asked of this node. */
    var focusInvalidations: Int = 0
        private set

    /** The number of focus-properties invalidations asked of this node. */
    var propertiesInvalidations: Int = 0
        private set

    open fun H0() {
        focusInvalidations++
    }

    open fun G0() {
        propertiesInvalidations++
    }
}

enum class FocusStateImpl { Active, ActiveParent, Captured, Inactive }
