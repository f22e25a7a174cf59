/*
 * Stand-in names: the navigation library's Navigator internals under the short (minified) names
 * callbacks/LifecycleEventHandler.kt uses: m_2 = the served NavBackStackEntry; X_2 = a navigator
 * whose b() is its NavigatorState view (State: e.a = the transitions in progress, a state flow
 * of entries; b(entry) = markTransitionComplete).
 */
package M2

typealias m_2 = androidx.navigation.NavBackStackEntry
// P6: F_2 = NavDestination, M_2 = NavOptions, u = NavController (app/close/misc/DispatchLambda)
typealias F_2 = androidx.navigation.NavDestination
typealias M_2 = androidx.navigation.NavOptions
typealias u = androidx.navigation.NavController

abstract class X_2 {
    /** The navigator's state. */
    abstract fun b(): State

    class State(
        /** The transitions in progress: [Transitions.a] is the state flow of their entries. */
        @JvmField val e: Transitions,
        private val onComplete: (m_2) -> Unit,
    ) {
        /** Marks [entry]'s transition complete. */
        fun b(entry: m_2) = onComplete(entry)
        // P6: h = the host the state's entries are made for (app/close/misc/DispatchLambda, kind 13)
        @JvmField var h: Host = Host()
    }

    // P6: the navigator's navigate step for one entry: the destination it shows for [destination]
    // with [args] and [navOptions] (the destination itself; null drops the entry)
    open fun c(destination: F_2, args: android.os.Bundle?, navOptions: M_2?): F_2? = destination

    // P6: the host of a navigator state: a = its context, k() = its lifecycle state, o = the view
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
