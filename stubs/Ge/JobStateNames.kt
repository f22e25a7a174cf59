/*
 * Stand-ins: kotlinx.coroutines' job internals under the short names that
 * app/close/misc/DispatchLambda (kinds 9 and 17) uses: k0_2.a.get(job) = the job's state (an
 * a0_2 while it runs, an r_2 holding the failure when it failed, else its value), i_2 = a waiter
 * in a list of waiters.
 */
package Ge

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A job's state while it has not completed. */
interface a0_2

/** A failed job's state: [a] = its failure. */
open class r_2(@JvmField val a: Throwable)

class i_2

object k0_2 {
    @JvmField
    val a: StateReader = StateReader()

    class StateReader {
        private object Running : a0_2

        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Any?): Any? {
            val deferred = job as Deferred<*>
            if (!deferred.isCompleted) return Running
            val failure = deferred.getCompletionExceptionOrNull()
            return if (failure != null) r_2(failure) else deferred.getCompleted()
        }
    }
}
