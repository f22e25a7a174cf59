/*
 * Combines two behaviours in one class, and the constructor fixes which one through classId. With
 * classId 0, d reports the current value of whatever source setSource attached, or the value
 * passed to the constructor while none is attached, and adding sources through l is refused. With
 * classId 1, g and h drive the runner held in source: h stores a newly launched job in runner.f,
 * and g cancels that job and launches runner.e when it is null. A second h while runner.f is still
 * set throws. fetchValue and clearPendingValue keep at most one emitted source in
 * unlockedStateLiveData, releasing the old one before a new one is taken.
 */
package androidx.camera.camera2.internal

import coroutines.Builders
import kotlinx.coroutines.Job
import dispatch.MainDispatcherLoader
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

class D_2 : androidx.lifecycle.X_2<Any?> {
    // The redirected live data (classId 0) or the block runner (classId 1).
    @JvmField
    var source: Any? = null

    // Selects which of the merged behaviours this instance has.
    @JvmField
    val classId: Int

    // The initial camera value (classId 0) or the currently emitted source (classId 1).
    @JvmField
    var unlockedStateLiveData: Any? = null

    /**
     * Until something assigns source, the runner is null, so g and h only call super.
     */
    constructor() : super() {
        classId = 1
    }

    /**
     * The given value is what d returns for as long as no source has been set.
     */
    constructor(value: androidx.camera.core.d_2) : super() {
        classId = 0
        this.unlockedStateLiveData = value
    }

    override fun d(): Any? {
        when (classId) {
            0 -> {
                // Once setSource has run, the source's current value replaces the constructor
                // value, even when that value is null.
                val liveDataSource = this.source as androidx.lifecycle.LiveData<Any?>?
                if (liveDataSource == null) {
                    return unlockedStateLiveData as androidx.camera.core.d_2?
                }
                return liveDataSource.d()
            }
            else -> {
                return super.d()
            }
        }
    }

    override fun g() {
        when (classId) {
            1 -> {
                super.g()
                // A null runner skips all job handling, leaving only the super call.
                val runner = this.source as v0_2?
                if (runner != null) {
                    // A pending cancellation is dropped once observers are back.
                    val cancellationJob = runner.f as Job?
                    cancellationJob?.cancel(null)
                    runner.f = null
                    // A launch happens only while runner.e is null, so a call made while a block
                    // job is still recorded only cancels the pending job.
                    if (runner.e == null) {
                        runner.e = Builders.launch(runner.c as CoroutineScope, null, null, androidx.lifecycle.d_2(runner, null), 3)
                    }
                }
            }
            else -> {
                super.g()
            }
        }
    }

    override fun h() {
        when (classId) {
            1 -> {
                super.h()
                val runner = this.source as v0_2?
                if (runner != null) {
                    if (runner.f != null) {
                        // Because g clears runner.f, the order h, g, h passes this check, while h,
                        // h throws on the second call.
                        throw IllegalStateException("Cancel call cannot happen without a maybeRun")
                    }
                    val scope = runner.c as CoroutineScope
                    runner.f = Builders.launch(scope, MainDispatcherLoader.dispatcher.immediate, null, androidx.lifecycle.c_2(runner, null), 2)
                }
            }
            else -> {
                super.h()
            }
        }
    }

    override fun <S> l(owner: androidx.lifecycle.LiveData<S>, observer: androidx.lifecycle.Observer<in S>) {
        when (classId) {
            0 -> {
                // setSource calls super.l directly, so it still works for classId 0 even though
                // this path throws.
                throw UnsupportedOperationException()
            }
            else -> {
                super.l(owner, observer)
            }
        }
    }

    /**
     * When a source was emitted earlier, p_2 runs with it on the main immediate dispatcher, and
     * the caller suspends until it finishes. The field is cleared in either case.
     */
    suspend fun clearPendingValue() {
        val emittedSource = unlockedStateLiveData as androidx.lifecycle.q_2?
        if (emittedSource != null) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Builders.withContext(MainDispatcherLoader.dispatcher.immediate, androidx.lifecycle.p_2(emittedSource, null), continuation)
            }
        }
        unlockedStateLiveData = null
    }

    suspend fun fetchValue(source: LiveData<Any?>?): androidx.lifecycle.q_2? {
        // Releasing the previous source first means two emitted sources are never held at once.
        clearPendingValue()
        val emittedSource = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            Builders.withContext(MainDispatcherLoader.dispatcher.immediate, androidx.lifecycle.j_2(this@D_2, source, null), continuation)
        } as androidx.lifecycle.q_2?
        unlockedStateLiveData = emittedSource
        return emittedSource
    }

    fun setSource(source: androidx.lifecycle.Y_2<Any?>) {
        // When a registration is found for the old source, its a.j is called with it before the
        // new source replaces it. The new source is then registered with this::k as its observer
        // through super.l, bypassing the override above.
        val existingSource = this.source as androidx.lifecycle.LiveData<Any?>?
        if (existingSource != null) {
            val innerMediator = l.e(existingSource) as androidx.lifecycle.W_2?
            if (innerMediator != null) {
                innerMediator.a.j(innerMediator)
            }
        }
        this.source = source
        super.l(source, this::k)
    }
}
