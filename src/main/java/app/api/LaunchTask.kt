package app.api

import app.coroutine.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in this scope; a failure is logged by [CoroutineErrorHandler] instead of crashing. */
fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job =
    launch(CoroutineErrorHandler(null), block = block)
