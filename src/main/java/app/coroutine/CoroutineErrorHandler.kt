package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.AppLogger

/**
 * A coroutine's failure handler: the error is logged and handed to [onError] when one is given.
 */
class CoroutineErrorHandler(private val onError: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception, "Coroutine failed")
        onError?.invoke(exception)
    }
}
