/*
 * Runs one suspending call as a coroutine body: it reads the scroll object from holder and calls
 * p0.c_2.c with 0.0f and target, returning COROUTINE_SUSPENDED if that call suspends. The label
 * field records that the call was reached, so a later resume only rethrows a failed result and
 * then completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.scroll

import D.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import p0.k_2

class ZeroScrollCoroutine(
    @JvmField val holder: d_2,
    @JvmField val target: k_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the suspension below.
    @JvmField
    var label: Int = 0

    /**
     * Each create builds a fresh instance with the same holder and target, so invoke never reuses
     * this object's label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ZeroScrollCoroutine(holder, target, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ZeroScrollCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scroll = holder.c as p0.c_2
                // label is set before the call so that a resume after suspension enters branch 1
                // instead of repeating the call.
                label = 1
                if (p0.c_2.c(scroll, 0.0f, target, this, 12) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
