/*
 * The Compose runtime Composer's short (minified) member names as the hand-written composables of
 * this package call them (app/dispatch3/ElevationSection.kt), as same-package extensions on the served Composer (the
 * same forms as K0's, which callers elsewhere import): z() = skipping, P() = skipToGroupEnd(),
 * P (property) = compoundKeyHash, V(key) = startReplaceGroup, q(false) = endReplaceGroup /
 * q(true) = endNode, J() = rememberedValue, g0(v) = updateRememberedValue, n() =
 * currentCompositionLocalMap, Z() = startReusableNode, O = inserting, m(factory) = createNode,
 * j0() = useNode, l(local) = consume, h/j = changed/changedInstance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

internal fun Composer.z(): Boolean = skipping

internal fun Composer.P() = skipToGroupEnd()

internal val Composer.P: Int get() = compoundKeyHash

internal fun Composer.V(key: Int) = startReplaceGroup(key)

internal fun Composer.q(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

internal fun Composer.J(): Any? = rememberedValue()

internal fun Composer.g0(value: Any?) = updateRememberedValue(value)

internal fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

internal fun Composer.Z() = startReusableNode()

internal val Composer.O: Boolean get() = inserting

internal fun <T> Composer.m(factory: () -> T) = createNode(factory)

internal fun Composer.j0() = useNode()

internal fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.h(value: Any?): Boolean = changed(value)

internal fun Composer.j(value: Any?): Boolean = changedInstance(value)
