/*
 * Implements a two-argument function whose body is picked by kind. Each branch casts the four
 * captured values to its own types and forwards them, with the first argument, to a different
 * target. Only kind 4 reads the second argument: it rescales the zoom, then shifts the scroll from
 * a launched coroutine.
 */
package app.dispatch3

import android.graphics.RectF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Fixes kind 4, so the arguments must come in the order the zoom branch casts them back.
     */
    constructor(
        state: app.gesture.scroll.H,
        scrollState: app.gesture.scroll.E,
        contentBounds: K0.X<*>,
        coroutineScope: CoroutineScope,
    ) : this(state, scrollState, contentBounds, coroutineScope, 4)

    override fun invoke(arg1: Any?, arg2: Any?) {
        // A captured value of the wrong type fails with ClassCastException when invoked, not when
        // constructed.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> ListSection(
                first as List<Nothing>,
                second as String,
                third as String,
                fourth as String,
                arg1 as K0.k,
                K0.b.z(1),
            )
            1 -> H7.f.h(
                first as List<Nothing>,
                second as z0.F,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                arg1 as K0.k,
                K0.b.z(1),
            )
            2 -> c5.s.a(
                first as Na.a,
                second as X0.n,
                third as La.q,
                fourth as Throwable,
                arg1 as K0.k,
                K0.b.z(1),
            )
            3 -> c5.s.b(
                first as Na.a,
                second as X0.n,
                third as La.q,
                fourth as S0.c,
                arg1 as K0.k,
                K0.b.z(3073),
            )
            4 -> {
                val state = first as app.gesture.scroll.H
                val scrollState = second as app.gesture.scroll.E
                val contentBounds = third as K0.X<*>
                val coroutineScope = fourth as CoroutineScope

                val zoomChange = arg1 as Float
                val zoomCenterX = c1.a.e((arg2 as c1.a).a)

                val scrollX = scrollState.e.i()
                val visibleArea = contentBounds.value as RectF

                state.d = true

                val currentZoom = state.e
                val oldZoomValue = currentZoom.i()
                // Requests the old zoom times the gesture factor, then reads the result back,
                // because the check below compares it with the old value.
                state.a(currentZoom.i() * zoomChange)

                // Shift the scroll so the zoom stays centered on the gesture point
                val panOffset = if (currentZoom.i() == oldZoomValue) {
                    la.m(0f)
                } else {
                    // Example: scroll 100, center 50 and left edge 0 give 150; a zoom from 1 to 2
                    // gives 150 × 2 − 150 = 150.
                    val centerPoint = scrollX + zoomCenterX - visibleArea.left
                    la.m(
                        (centerPoint * (currentZoom.i() / oldZoomValue) - centerPoint),
                    )
                }

                // Runs in the captured scope, so the scroll moves after invoke has returned.
                coroutineScope.launch { scrollState.updateBounds(panOffset) }
            }
            else -> V4.i.i(
                first as pf.h,
                second as (Any?) -> Unit,
                third as Int?,
                fourth as S0.c,
                arg1 as K0.k,
                K0.b.z(3073),
            )
        }
    }
}
