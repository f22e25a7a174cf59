/*
 * Draws one of two composable bodies, picked by kind in the three-argument h, which always returns
 * kotlin.y_2.a. The primary constructor is private, so kind is only 0 (a sb.h_2 with an onClick)
 * or 1 (a K0.X_2 with S0.c_2 content). Each branch casts state and content back to the types its
 * constructor stored. Kind 0 builds a styled ShowcaseActions.ActionButton. Kind 1 nests two nodes
 * whose modifiers carry stored StateCallback objects, then runs the content inside the inner node.
 */
package app.timeline

import androidx.compose.foundation.layout.FillElement
import com.google.android.gms.internal.play_billing.v1_2
import screen.StateCallback
import showcase.ShowcaseActions
import theme.ThemeColors

// Composable body whose content is chosen by kind: 0 = intro showcase overlay, 1 = animated visibility content.
class ShowcaseComposable private constructor(
    val kind: Int,
    val state: Any?,
    val content: kotlin.d_2,
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(state: K0.X_2, content: S0.c_2) : this(1, state, content)

    constructor(hazeState: sb.h_2, onClick: Function0<Any?>) : this(0, hazeState, onClick)

    override fun h(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = kotlin.y_2.a
        val emptyModifier = X0.k_2.a
        when (kind) {
            0 -> {
                val scope = receiver as M4.b_2
                val composer = composerArg as K0.k_2
                val changed = (changedArg as Number).toInt()
                // Change bits are added only when the bits under mask 6 of changed are clear.
                // scopeChanged comes from impl.h(scope) when bit 8 is clear, otherwise from
                // impl.j(scope), and dirty gains 4 if it is true or 2 if false.
                val dirty = if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) {
                        (composer as K0.o_2).h(scope)
                    } else {
                        (composer as K0.o_2).j(scope)
                    }
                    changed or (if (scopeChanged) 4 else 2)
                } else {
                    changed
                }
                // 0x13 keeps bits 1, 2 and 16, and only 18 leads to the early-exit test. With
                // changed = 16 and h false, dirty = 18 and 18 and 19 = 18, so it is checked. With
                // h true, dirty = 20 and 20 and 19 = 16, so it draws.
                if ((dirty and 0x13) == 18) {
                    val impl = composer as K0.o_2
                    if (impl.z()) {
                        impl.P()
                        return unit
                    }
                }
                val background = ThemeColors.backgroundColor(composer)
                val white = d1.r_2.e
                // The style is rebuilt on every call from 1.0f, the theme background and white.
                val style = N4.v_2(1.0f, background, white)
                val showcaseState = scope.a
                // The modifier chains the showcase state from scope.a with style through D0.q_2,
                // then the haze state. content is cast to Function0 because the kind-0 constructor
                // stores onClick there.
                ShowcaseActions.ActionButton(
                    dev.chrisbanes.haze.a_2.a(
                        androidx.compose.ui.layout.u.i(emptyModifier, D0.q_2(showcaseState, style)),
                        state as sb.h_2, null, 6,
                    ),
                    content as Function0<Any?>, composer, 0,
                )
                return unit
            }
            else -> {
                val composer = composerArg as K0.k_2
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val impl = composer as K0.o_2
                impl.V(5004770)
                val visibleState = state as K0.X_2
                var outerCallback = impl.J()
                val empty = K0.j_2.a
                // Each StateCallback is built only when impl.J() returns K0.j_2.a; no change test
                // on visibleState is made. So a later call with a different state keeps the
                // callback stored first.
                if (outerCallback === empty) {
                    outerCallback = StateCallback(visibleState, 2)
                    impl.g0(outerCallback)
                }
                val rememberedOuter = outerCallback as Function1<Any?, Any?>
                impl.q(false)
                val outerModifier = androidx.compose.ui.layout.u.j(fill, rememberedOuter)
                val alignment = X0.b_2.g
                val body = content as S0.c_2
                val outerPolicy = v0.m_2.d(alignment, false)
                val outerHash = impl.P
                val outerLocals = impl.n()
                val outerNodeModifier = X0.o_2.c(impl, outerModifier)
                val nodeConstructor = androidx.compose.ui.node.i_2.b
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                val setPolicy = androidx.compose.ui.node.i_2.g
                K0.b_2.v(impl, outerPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.i_2.f
                K0.b_2.v(impl, outerLocals, setLocals)
                val setHash = androidx.compose.ui.node.i_2.j
                if (impl.O || impl.J() != outerHash) {
                    v1_2.w(outerHash, impl, outerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                K0.b_2.v(impl, outerNodeModifier, setModifier)
                impl.V(5004770)
                var innerCallback = impl.J()
                if (innerCallback === empty) {
                    // The outer node's modifier gets StateCallback(visibleState, 2) on top of
                    // fill, and the inner node's gets StateCallback(visibleState, 3).
                    innerCallback = StateCallback(visibleState, 3)
                    impl.g0(innerCallback)
                }
                val rememberedInner = innerCallback as Function1<Any?, Any?>
                impl.q(false)
                val innerModifier = androidx.compose.foundation.layout.a_2.f(emptyModifier, rememberedInner)
                val innerPolicy = v0.m_2.d(X0.b_2.a, false)
                val innerHash = impl.P
                val innerLocals = impl.n()
                val innerNodeModifier = X0.o_2.c(impl, innerModifier)
                impl.Z()
                if (impl.O) {
                    impl.m(nodeConstructor)
                } else {
                    impl.j0()
                }
                K0.b_2.v(impl, innerPolicy, setPolicy)
                K0.b_2.v(impl, innerLocals, setLocals)
                if (impl.O || impl.J() != innerHash) {
                    v1_2.w(innerHash, impl, innerHash, setHash)
                }
                K0.b_2.v(impl, innerNodeModifier, setModifier)
                // body runs with changed 0 only after both nodes are set up. The two impl.q(true)
                // calls then match the inner and the outer impl.Z(), in that order.
                body.invoke(impl, 0)
                impl.q(true)
                impl.q(true)
                return unit
            }
        }
    }
}
