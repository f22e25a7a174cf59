/*
 * Stand-in names: kotlinx.coroutines internals under the short names the code uses.
 * Builders = the coroutine builders in their compiled ($default) form: launch(scope, context?,
 * start?, block, mask) and withContext(context, block, continuation), where block is a suspend
 * function of the scope (a suspend lambda or a continuation class taking the scope and the
 * continuation). JobContextKey.instance = the Job key of a context,
 * JobState.parentHandleUpdater.get(job) = the link to the job's parent.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Builders {
    /** scope.launch(context, start) { block() }; bit 1 of [mask] = default context, bit 2 = default start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { invokeBlock(block, this) }

    /** withContext(context) { block() } for a caller that passes its own [continuation]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.withContext(context) { invokeBlock(block, this) } }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeBlock(block: Any, scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { cont ->
            (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, cont)
        }

    /** A CancellationException with [message] and [cause] (the builders' CancellationException(message, cause)). */
    @JvmStatic
    fun cancellationException(message: String, cause: Throwable?): kotlinx.coroutines.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)
}

object JobContextKey {
    @JvmField
    val instance: CoroutineContext.Key<Job> = Job
}

/** The link from a job to its parent job. */
class ParentLink(val parent: Job?)

object JobState {
    @JvmField
    val parentHandleUpdater = ParentHandleReader()

    class ParentHandleReader {
        /** The parent link of [job] (a Job); null when it has no parent. */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Any?): ParentLink? = (job as Job).parent?.let { ParentLink(it) }
    }
}
