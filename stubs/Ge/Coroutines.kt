/*
 * Short names of kotlinx.coroutines' builders as the code calls them: B_2 = the builders (launch
 * with its default-argument mask, withContext, a fire-and-forget launch), each handing on to
 * kotlinx.coroutines.
 */
package Ge

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object B_2 {

    /**
     * launch: runs [block] in [scope] with [context] and [start] (null for the defaults; [mask]
     * is the compiled default-argument mask), returning its job.
     */
    @JvmStatic
    fun B(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: (CoroutineScope, Continuation<Unit>) -> Any?,
        mask: Int,
    ): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, body)
    }

    /** withContext: runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> K(context: CoroutineContext, block: (CoroutineScope, Continuation<T>) -> Any?): T {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> T
        return withContext(context, body)
    }

    /** Starts [block] on its own, outside any screen's scope (GlobalScope.launch). */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun G(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(block = block)

    /** The value of a completed job's state (the state itself: no boxed states reach here). */
    @JvmStatic
    fun I(state: Any?): Any? = state
}
