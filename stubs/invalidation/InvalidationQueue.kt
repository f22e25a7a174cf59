// Stand-in for Compose's focus invalidation manager (androidx.compose.ui.focus, internal) as
// app/onboarding2/ScopedLambda.kt kind 13 drains it: the owners and nodes queued for invalidation
// with their states, and whether a drain is scheduled.
package invalidation

import modifiernodes.BaseNode

class InvalidationQueue {
    /** A growable list under the minified vector's names: a = the items, c = the size, h() = clear. */
    class PendingList {
        var a: Array<Any?> = arrayOfNulls(16)
        var c: Int = 0

        fun add(item: Any?) {
            if (c == a.size) a = a.copyOf(c * 2)
            a[c++] = item
        }

        fun h() {
            a.fill(null, 0, c)
            c = 0
        }
    }

    val pendingOwners = PendingList()
    val pendingOwnerStates = PendingList()
    val pendingNodes = PendingList()
    val pendingNodeStates = PendingList()
    var isScheduled = false

    companion object {
        /** Adds [node] to the nodes to invalidate unless its state says it needs nothing. */
        @JvmStatic
        fun <T : BaseNode> collect(node: T, state: InvalidationState, set: MutableSet<in T>) {
            if (state != InvalidationState.NONE) set.add(node)
        }
    }
}
