/*
 * The Composer members app/ui/content/ContentRenderer.kt calls in the compiled (Java) form, as
 * Kotlin extensions on the served Composer (same package, so no import is needed):
 * isSkipping() = skipping, endGroup(false) = endReplaceGroup / endGroup(true) = endNode,
 * currentLocalMap() = currentCompositionLocalMap.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

internal fun Composer.isSkipping(): Boolean = skipping

internal fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

internal fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
