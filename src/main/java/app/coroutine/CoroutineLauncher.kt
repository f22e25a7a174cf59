package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutines for the app's view models, handlers and services. [launch] takes the
 * arguments in the order of `CoroutineScope.launch(context, start, block)`, with a mask whose
 * bits mark the arguments left at their defaults (1 = context, 2 = start).
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )

    /** Runs [block] in a scope of its own; it outlives the caller and its failures are dropped. */
    @JvmStatic
    fun runScoped(block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
            .launch(block = block)

    /** The result of [block], or null when it takes longer than [timeMillis]. */
    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeMillis, block)

    /** Throws CancellationException when [scope] is no longer active. */
    @JvmStatic
    fun ensureActive(scope: CoroutineScope) = scope.ensureActive()

    /** Runs [block] in [context] and returns its result. */
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
