/*
 * Stand-in names: the navigation library's Navigator internals under the short (minified) names
 * callbacks/LifecycleEventHandler.kt uses: X_2 = a navigator whose b() is its NavigatorState view
 * (State: e.a = the transitions in progress, a state flow of entries; b(entry) =
 * markTransitionComplete).
 */
package M2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions

abstract class X_2 {
    /** The navigator's state. */
    abstract fun b(): State

    class State(
        /** The transitions in progress: [Transitions.a] is the state flow of their entries. */
        @JvmField val e: Transitions,
        private val onComplete: (NavBackStackEntry) -> Unit,
    ) {
        /** Marks [entry]'s transition complete. */
        fun b(entry: NavBackStackEntry) = onComplete(entry)
        // h = the host the state's entries are made for (app/close/misc/DispatchLambda, kind 13)
        @JvmField var h: Host = Host()
    }

    // The navigator's navigate step for one entry: the destination it shows for [destination]
    // with [args] and [navOptions] (the destination itself; null drops the entry)
    open fun c(destination: NavDestination, args: android.os.Bundle?, navOptions: NavOptions?): NavDestination? = destination

    // The host of a navigator state: a = its context, k() = its lifecycle state, o = the view
    // model store provider of its entries
    class Host(
        @JvmField val a: android.content.Context? = null,
        private val lifecycleState: androidx.lifecycle.Lifecycle.State = androidx.lifecycle.Lifecycle.State.INITIALIZED,
        @JvmField val o: androidx.navigation.NavViewModelStoreProvider? = null,
    ) {
        fun k(): androidx.lifecycle.Lifecycle.State = lifecycleState
    }

    class Transitions(@JvmField val a: Any)
}
