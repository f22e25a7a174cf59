/*
 * Stand-in names: lifecycle's coroutine LiveData internals (lifecycle-livedata-ktx is served, but
 * these are internal there) under the short names androidx.camera.camera2.internal.D_2 (its
 * liveData-builder kind) uses, over the block runner androidx.camera.camera2.internal.v0_2 (the
 * slot holder: a = its LiveData, b = the block, c = its scope, d = the stop timeout in ms, e = the
 * running job, f = the pending cancel job): d_2 = run the block
 * (and forget the job when done), c_2 = cancel the block after the timeout unless observed again,
 * q_2 = an added source that can be removed (disposeNow), j_2 = add a source to the LiveData,
 * p_2 = remove an added source, W_2 = a followed source (a.j = stop observing it).
 */
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** A suspend block of the scope in the form the coroutine builders stand-in runs (coroutines.Builders). */
abstract class ScopeBlock : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    abstract suspend fun run(scope: CoroutineScope): Any?

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run(scope) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

class d_2(@JvmField val runner: androidx.camera.camera2.internal.v0_2, continuation: Continuation<*>?) : ScopeBlock() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope): Any? {
        (runner.b as (suspend (MediatorLiveData<Any?>) -> Unit)?)?.invoke(runner.a as MediatorLiveData<Any?>)
        runner.e = null
        return Unit
    }
}

class c_2(@JvmField val runner: androidx.camera.camera2.internal.v0_2, continuation: Continuation<*>?) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        delay((runner.d as? Number)?.toLong() ?: 5000L)
        if ((runner.a as? LiveData<*>)?.hasActiveObservers() != true) {
            (runner.e as? Job)?.cancel()
            runner.e = null
        }
        return Unit
    }
}

class q_2(@JvmField val source: LiveData<Any?>, @JvmField val mediator: MediatorLiveData<Any?>) {
    private var disposed = false

    fun disposeNow() {
        if (!disposed) {
            mediator.removeSource(source)
            disposed = true
        }
    }
}

class j_2(
    @JvmField val liveData: MediatorLiveData<Any?>,
    @JvmField val source: LiveData<Any?>?,
    continuation: Continuation<*>?,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val added = source ?: return null
        liveData.addSource(added) { liveData.value = it }
        return q_2(added, liveData)
    }
}

class p_2(@JvmField val emitted: q_2, continuation: Continuation<*>?) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        emitted.disposeNow()
        return Unit
    }
}

class W_2(@JvmField val a: FollowedSource)

class FollowedSource(private val source: LiveData<Any?>) {
    fun j(observer: Any?) {
        @Suppress("UNCHECKED_CAST")
        (observer as? Observer<Any?>)?.let { source.removeObserver(it) }
    }
}
