// Stand-in for Compose's Modifier.Node (androidx.compose.ui, internal parts) as
// app/onboarding2/ScopedLambda.kt kind 13 uses it: whether it is attached, and H0() = invalidate.
package modifiernodes

open class BaseNode {
    var isAttached: Boolean = false

    /** The number of invalidations asked of this node. */
    var invalidations: Int = 0
        private set

    open fun H0() {
        invalidations++
    }
}
