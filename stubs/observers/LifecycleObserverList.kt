/* Stand-in for a list of lifecycle observers as androidx.compose.ui.node.M_2 (kind 1) adds to it (the observers it is given, in order). */
package observers

class LifecycleObserverList {
    @JvmField
    val observers: MutableList<Any?> = ArrayList()
}
