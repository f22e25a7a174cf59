// Stand-in for Compose's Modifier.Node (androidx.compose.ui, internal parts) as
// app/onboarding2/ScopedLambda.kt kind 13 uses it: whether it is attached (the served
// Modifier.Node's own isAttached), and H0() = invalidate; F0() = its focus event (as
// app/timeline/ActionCallback.kt's focus walk sends it).
package modifiernodes

import androidx.compose.ui.Modifier

open class BaseNode : Modifier.Node() {
    /** The number of invalidations asked of this node. */
    var invalidations: Int = 0
        private set

    /** The number of focus events sent to this node. */
    var focusEvents: Int = 0
        private set

    open fun H0() {
        invalidations++
    }

    open fun F0() {
        focusEvents++
    }
}
