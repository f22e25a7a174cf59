/*
 * Packs several three-argument callbacks into one Function3, chosen by kind, with first and second
 * as captured values. Kind 0 resolves a typeface and applies it as a span over a range. Kinds 1
 * and 2 run inside a composer and remember an object across calls. Kind 3 forwards pointer deltas
 * to an object created lazily on a scope, starting work there once. Any other kind picks between
 * two floats from a velocity and position.
 */
@file:Suppress("UNCHECKED_CAST")

package app.text3

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.C_2
import androidx.compose.ui.unit.LayoutDirection
import E1.B_2
import E1.j_2
import E1.s_2
import H1.c_2
import H1.d_2
import S7.e_2
import X.g_2
import kotlin.jvm.internal.Lambda
import ui.pointer.Z_2
import ui.pointer.c0_2
import ui.pointer.e0_2
import r0.G_2
import r0.t_2
import w5.N_2
import z0.I_2

class TextLayoutFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun h(firstArg: Any?, secondArg: Any?, thirdArg: Any?): Any? = when (kind) {
        0 -> {
            val result = firstArg as C_2
            val from = (secondArg as Number).toInt()
            val to = (thirdArg as Number).toInt()
            val spannable = first as Spannable
            val state = second as c_2

            val font = result.f
            // A missing weight falls back to s_2.f, a missing style to 0 and a missing synthesis
            // to 65535.
            val weight = result.c ?: s_2.f
            val style = result.d?.a ?: 0
            val synthesis = result.e?.a ?: 65535

            val resolver = state.b as d_2
            val payload = (resolver.e as j_2).b(font, weight, style, synthesis)

            // A B_2 payload already holds the Typeface; otherwise mc.c_2 wraps it with the
            // previous resolver.j, and the result is stored back into resolver.j before its d is
            // read.
            val nativeTypeface = when (payload) {
                is B_2 -> payload.a as Typeface
                else -> mc.c_2(payload, resolver.j).also {
                    resolver.j = it
                }.d as Typeface
            }

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the from..to range
            // out of the span.
            spannable.setSpan(
                D1.k_2(0, nativeTypeface),
                from,
                to,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            Unit
        }
        1 -> {
            val composer = secondArg as K0.k_2
            composer as K0.o_2
            composer.V(-1534186401)
            val indication = composer.l(androidx.compose.foundation.d_2.a) as Z_2
            // An e0_2 indication gets a null interaction; any other indication gets a t0.i_2 that
            // is created once and then reused.
            val interaction = when (indication) {
                is e0_2 -> {
                    composer.V(-1726068379)
                    composer.q(false)
                    null
                }
                else -> {
                    composer.V(-1725935761)
                    var rememberedValue = composer.J()
                    // K0.j_2.a marks an empty slot, and only then is a new object created and
                    // stored with g0, so later calls get the same instance back.
                    if (rememberedValue === K0.j_2.a) {
                        rememberedValue = t0.i_2()
                        composer.g0(rememberedValue)
                    }
                    composer.q(false)
                    rememberedValue as t0.i_2
                }
            }
            val result = androidx.compose.foundation.a_2.f(
                X0.k_2.a,
                interaction,
                indication,
                first as Function0<Unit>,
                second as Function0<Unit>
            )
            // Balances the V call at the top of this branch, just as each inner branch balances
            // its own V call.
            composer.q(false)
            result
        }
        2 -> {
            val composer = secondArg as K0.k_2
            composer as K0.o_2
            composer.V(-353972293)
            val instance = (first as Z_2).b(second as t0.i_2, composer)
            val changed = composer.h(instance)
            var rememberedValue = composer.J()
            // The remembered c0_2 is rebuilt when h returns true for instance or the slot is
            // empty; otherwise the stored one is returned.
            if (changed || rememberedValue === K0.j_2.a) {
                rememberedValue = c0_2(instance)
                composer.g0(rememberedValue)
            }
            val result = rememberedValue as c0_2
            composer.q(false)
            result
        }
        3 -> {
            val touch = firstArg as androidx.compose.ui.input.pointer.n_2
            val scroll = secondArg as androidx.compose.ui.input.pointer.n_2
            val ready = (thirdArg as c1.a_2).a
            val coroutineScope = first as G_2
            // Only events that pass the scope's r predicate are handled; all others leave the
            // scope unchanged.
            if ((coroutineScope.r as Function1<Any?, Any?>).invoke(touch) as Boolean) {
                // The w flag limits the launch to once per scope: u is created if absent, w is
                // set, and then B starts an r0.F_2 on s0().
                if (!coroutineScope.w) {
                    if (coroutineScope.u == null) {
                        coroutineScope.u = E5.l_2.a(Int.MAX_VALUE, 6, null)
                    }
                    coroutineScope.w = true
                    Ge.B_2.B(
                        coroutineScope.s0(),
                        null,
                        null,
                        r0.F_2(coroutineScope, null),
                        3
                    )
                }
                val relation = second as g_2
                N_2.c(relation, touch)
                // The value sent to u is built from scroll.c and the ready value by c1.a_2.g.
                val delta = c1.a_2.g(scroll.c, ready)
                coroutineScope.u?.n(t_2(delta))
            }
            Unit
        }
        else -> {
            val max = (firstArg as Number).toFloat()
            var min = (secondArg as Number).toFloat()
            val delta = (thirdArg as Number).toFloat()
            val scrollable = first as z0.F_2
            val layoutDirection = second as LayoutDirection

            // e_2.q gives the starting reverse flag; a non-vertical orientation under a non-LTR
            // direction inverts it.
            var horizontalReverseLayout = e_2.q(scrollable, max)
            if (scrollable.k().e != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                horizontalReverseLayout = !horizontalReverseLayout
            }

            // remainder is e_2.i divided by k().b, or 0 when b is 0, which avoids a division by
            // zero; for example, 250 over 100 gives 2.5.
            val remainder = scrollable.k().b
                .takeIf { it != 0 }
                ?.let { e_2.i(scrollable) / it }
                ?: 0.0f

            // fraction keeps the sign of remainder: 2.5 gives 0.5 and -2.7 gives about -0.7.
            val fraction = remainder - remainder.toInt()

            // 0: below the velocity threshold, 1: positive, 2: negative
            var direction = 0
            // direction stays 0 while |max| is below the threshold from q.U(s0.k_2.a); otherwise a
            // positive max gives 1 and any other value gives 2.
            if (!(Math.abs(max) < scrollable.q.U(s0.k_2.a))) {
                direction = if (max > 0.0f) 1 else 2
            }

            when (direction) {
                0 -> {
                    // If |fraction| is over 0.5, the reverse flag decides. Otherwise, a
                    // |remainder| of at least min(U(I_2.a), m()/2)/m() uses the negated flag.
                    // Otherwise, delta is chosen when |delta| does not exceed |min|.
                    val useDelta = when {
                        Math.abs(fraction) > 0.5f -> horizontalReverseLayout
                        Math.abs(remainder) >= Math.abs(
                            Math.min(scrollable.q.U(I_2.a), scrollable.m() / 2.0f) / scrollable.m()
                        ) -> !horizontalReverseLayout
                        else -> !(Math.abs(min) < Math.abs(delta))
                    }
                    if (useDelta) {
                        min = delta
                    }
                }
                // A positive direction always returns delta, and a negative direction keeps min.
                1 -> min = delta
                2 -> Unit
                else -> min = 0.0f
            }
            min
        }
    }
}
