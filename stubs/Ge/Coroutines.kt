/*
 * Short names of kotlinx.coroutines' core as the code calls it: y_2 = CoroutineScope, s0_2 = Job
 * (type aliases of the real interfaces), K.a = the IO dispatcher, and B_2 = the builders (launch
 * with its default-argument mask, withContext, a fire-and-forget launch), each handing on to
 * kotlinx.coroutines. (Java files name CoroutineScope/Job themselves: Java doesn't see type aliases.)
 */
package Ge

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

typealias y_2 = CoroutineScope
typealias s0_2 = Job
// P11
typealias e0_2 = Job

object K {
    /** The dispatcher for blocking work (Dispatchers.IO). */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}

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

// P6: Y_2.a = the scope of work not tied to any screen (GlobalScope), as DispatchLambda launches on it
@OptIn(DelicateCoroutinesApi::class)
object Y_2 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
