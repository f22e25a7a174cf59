/*
 * Stand-in name: kotlinx.coroutines' FlowCollector under the short (minified) name j_2 that the
 * race replay's Java collectors (app/replay) implement: their j(value, continuation) is the
 * compiled form of emit(value), so emit hands on to it.
 */
package Je

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

interface j_2 : FlowCollector<Any?> {
    /** emit(value) as compiled code calls it: returns COROUTINE_SUSPENDED or the result. */
    fun j(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { j(value, it) }
    }
}
