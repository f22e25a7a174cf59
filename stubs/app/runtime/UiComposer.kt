/*
 * Stand-in names of the Compose runtime (androidx.compose.runtime, served) as app/ui/content/
 * ContentRenderer calls it: UiComposer / UiComposerImpl = the Composer (type aliases of the real
 * interface, so the composer the runtime passes in is one), UiComposerDefaults.EMPTY =
 * Composer.Empty, WritableState = MutableState, and the three composer members the served
 * Composer names differently: isSkipping() = skipping, endGroup(false) = endReplaceGroup() /
 * endGroup(true) = endNode(), currentLocalMap() = currentCompositionLocalMap.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState

typealias UiComposer = Composer
typealias UiComposerImpl = Composer
typealias WritableState<T> = MutableState<T>

object UiComposerDefaults {
    /** The value a composer's slot holds before anything is remembered. */
    @JvmField
    val EMPTY: Any = Composer.Empty
}

fun Composer.isSkipping(): Boolean = skipping

/** Closes a replace group, or with [node] true the node group opened by startReusableNode. */
fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
