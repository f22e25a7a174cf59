package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.X_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cancels the pending job and starts a new one that, after [delayMillis],
 * passes the current value of [supplier] on to [consumer].
 */
class RelaunchJob(
    @JvmField val jobRef: Ref.ObjectRef<Job?>,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val delayMillis: Long,
    @JvmField val consumer: X_2<Any?>,
    @JvmField val supplier: LiveData<Any?>,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Cancelling the pending job first means that calls arriving within delayMillis of each
        // other collapse into one delivery, from the last call.
        val job = jobRef.element
        job?.cancel(null)
        val handle = scope.launch {
            delay(delayMillis)
            // The value is read after the delay, so it is the latest one and may be null.
            val value = supplier.value
            consumer.k(value)
        }
        jobRef.element = handle
        return Unit
    }
}
