/*
 * Stand-ins for kotlinx.coroutines' mutex and semaphore internals (served, but internal there) as
 * app.coroutine.ViewActionHandler (kinds 1, 2) releases them when a waiter is cancelled:
 * OwnedMutex (its owner, cleared through ownerUpdater; unlock), MutexWaiter (one waiter),
 * CountingSemaphore (release). Each hands on to the served Mutex / Semaphore.
 */
package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

class OwnedMutex(locked: Boolean = false) {
    private val mutex: Mutex = Mutex(locked)

    @Volatile
    @JvmField
    var owner: Any? = null

    fun unlock(owner: Any?) {
        mutex.unlock()
    }

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<OwnedMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex::class.java, Any::class.java, "owner")
    }
}

class MutexWaiter(@JvmField val owner: Any?)

class CountingSemaphore(permits: Int) {
    private val semaphore: Semaphore = Semaphore(permits)

    fun release() {
        semaphore.release()
    }
}
