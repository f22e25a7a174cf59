/* Stand-in for a fragment's state value holder as androidx.compose.ui.node.M_2 (kind 2) reads it: currentValue. */
package state

open class FragmentState(@JvmField var value: Any? = null) {
    open fun currentValue(): Any? = value
}
