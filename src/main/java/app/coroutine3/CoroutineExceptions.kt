package app.coroutine3

import java.util.concurrent.CancellationException
import support.Marker

abstract class CoroutineExceptions {
    companion object {
        val poolA: Marker = Marker(15)

        val poolB: Marker = Marker(15)

        val poolC: Marker = Marker(15)

        val poolD: Marker = Marker(15)

        val poolE: Marker = Marker(15)

        /**
         * Returns the first cause of [e] that is not a [CancellationException], or [e] itself when the
         * chain ends without one or an exception is its own cause.
         */
        fun unwrapCancellation(e: Throwable): Throwable {
            var current: Throwable? = e
            while (current is CancellationException) {
                // A cause that points to itself would loop forever, so the original exception is
                // returned instead.
                if (current == current.cause) {
                    return e
                }
                current = current.cause
            }
            // current is null when the chain held only cancellations, so e is returned.
            return current ?: e
        }
    }
}
