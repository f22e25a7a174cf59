package app.coroutines

import app.results.FailureResults
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The state a cancelled continuation holds; a cancelled continuation is not resumed again. */
class CancelledState(@JvmField val cause: Throwable?)

/**
 * A continuation that can be resumed once from a callback: resumeWith hands a value (or a failure
 * made by FailureResults.create) on to [delegate], unless the continuation was cancelled or already
 * resumed. STATE reads its state.
 */
class ContinuationImpl(private val delegate: Continuation<Any?>) {
    @Volatile
    @JvmField
    var state: Any? = null

    fun cancel(cause: Throwable?) {
        STATE.compareAndSet(this, null, CancelledState(cause))
    }

    fun resumeWith(result: Any?) {
        if (!STATE.compareAndSet(this, null, RESUMED)) return
        if (result is FailureResults.Failure) {
            delegate.resumeWithException(result.exception)
        } else {
            delegate.resume(result)
        }
    }

    companion object {
        private val RESUMED = Any()

        @JvmField
        val STATE: AtomicReferenceFieldUpdater<ContinuationImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ContinuationImpl::class.java, Any::class.java, "state")
    }
}
