/*
 * Short (minified) member names of the Compose runtime's Composer as the hand-written composables
 * call them on the Composer, each handing on to the served runtime:
 * z() = skipping, P() = skipToGroupEnd(), P (property) = compoundKeyHash, V(key) =
 * startReplaceGroup, q(false) = endReplaceGroup / q(true) = endNode, J() = rememberedValue,
 * g0(v) = updateRememberedValue, n() = currentCompositionLocalMap, Z() = startReusableNode,
 * O = inserting, m(factory) = createNode, j0() = useNode, l(local) = consume, h/j/g/e/f =
 * changed(Any?)/changedInstance/changed(Long)/changed(Float)/changed(Int), i = changed(Boolean), X(key) =
 * startRestartGroup, s() = endRestartGroup, R()/r() = startDefaults/endDefaults, y() =
 * defaultsInvalid. Kotlin callers import them (import K0.*).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package K0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.z(): Boolean = skipping

fun Composer.P() = skipToGroupEnd()

val Composer.P: Int get() = compoundKeyHash

fun Composer.V(key: Int) = startReplaceGroup(key)

fun Composer.q(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

fun Composer.J(): Any? = rememberedValue()

fun Composer.g0(value: Any?) = updateRememberedValue(value)

fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.Z() = startReusableNode()

val Composer.O: Boolean get() = inserting

fun <T> Composer.m(factory: () -> T) = createNode(factory)

fun Composer.j0() = useNode()

fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

fun Composer.h(value: Any?): Boolean = changed(value)

fun Composer.j(value: Any?): Boolean = changedInstance(value)

fun Composer.g(value: Long): Boolean = changed(value)

fun Composer.e(value: Float): Boolean = changed(value)

fun Composer.f(value: Int): Boolean = changed(value)

fun Composer.i(value: Boolean): Boolean = changed(value)

fun Composer.X(key: Int): Composer = startRestartGroup(key)

fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

fun Composer.R() = startDefaults()

fun Composer.r() = endDefaults()

fun Composer.y(): Boolean = defaultsInvalid
