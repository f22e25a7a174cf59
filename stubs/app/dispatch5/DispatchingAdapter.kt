/*
 * Stand-in for the short-named grab-bag holder app.dispatch5.DispatchingAdapter (no first-commit
 * file holds it) in the form its users show: built with a kind and a flag, it carries a target and
 * a delegate that the runnables (androidx.camera.core.I_2, androidx.compose.ui.node.M_2) read.
 */
package app.dispatch5

open class DispatchingAdapter @JvmOverloads constructor(
    @JvmField val kind: Int = 0,
    @JvmField val flag: Boolean = false,
) {
    @JvmField
    var target: Any? = null

    @JvmField
    var delegate: Any? = null
}
