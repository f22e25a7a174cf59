/*
 * Runs compute() at most once and lets callers on any thread fetch its outcome. run claims the
 * work by moving state from 0 to 1, stores either the value or the thrown Throwable in result,
 * sets state to 2 or 999, and then wakes threads blocked in awaitCompletion. get and plain loop on
 * state. A non-main thread that finds state 0 runs the computation itself, while the main thread,
 * and any thread that finds it running, wait for it. get rethrows a failure, while plain returns
 * null.
 */
package future

import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

// States: 0 = not started, 1 = running, 2 = done, 999 = failed
abstract class AsyncResult : ChatQueue, Runnable {
    @Volatile
    var result: Any? = null
    val state = AtomicInteger(0)

    // Like get(), but yields null instead of throwing when the computation failed
    override val plain: Any?
        get() {
            block@ while (true) {
                when (state.get()) {
                    0 -> {
                        val thread = Thread.currentThread()
                        if (mainThread == null) {
                            mainThread = Looper.getMainLooper().thread
                        }
                        // The main thread never runs compute itself; it waits for another thread
                        // to finish it.
                        if (thread === mainThread!!) {
                            awaitCompletion()
                        } else {
                            // If another thread won the race into state 1, this run does nothing,
                            // and the next pass of the loop waits instead.
                            run()
                        }
                        continue@block
                    }
                    1 -> {
                        awaitCompletion()
                        continue@block
                    }
                    2 -> return result
                    999 -> return null
                }
            }
        }

    override fun get(): Any? {
        block@ while (true) {
            when (state.get()) {
                0 -> {
                    val thread = Thread.currentThread()
                    if (mainThread == null) {
                        mainThread = Looper.getMainLooper().thread
                    }
                    if (thread === mainThread!!) {
                        awaitCompletion()
                    } else {
                        run()
                    }
                    continue@block
                }
                1 -> {
                    awaitCompletion()
                    continue@block
                }
                2 -> return result
                999 -> throw result as Throwable
            }
        }
    }

    abstract fun compute(): Any?

    override fun run() {
        // Only the caller that moves state from 0 to 1 computes; later or concurrent calls return
        // at once.
        if (state.compareAndSet(0, 1)) {
            try {
                result = compute()
                state.set(2)
            } catch (t: Throwable) {
                try {
                    result = t
                    state.set(999)
                } finally {
                    synchronized(this) { (this as Object).notifyAll() }
                }
                return
            }
            synchronized(this) { (this as Object).notifyAll() }
        }
    }

    fun awaitCompletion() {
        synchronized(this) {
            while (true) {
                when (state.get()) {
                    // State is re-checked under the same lock that run notifies on, so a notify
                    // can't slip in between the check and wait(); the loop also absorbs spurious
                    // wakeups.
                    0, 1 -> (this as Object).wait()
                    else -> return
                }
            }
        }
    }

    companion object {
        /**
         * Cached on first use and shared by all instances.
         */
        var mainThread: Thread? = null
    }
}
