/*
 * Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks; play-services-tasks
 * is not on the class path): a task that completes once with a result or an exception, its
 * continuation and its listeners, each run on the executor it is given once the task is complete.
 * Only the members the app calls.
 */
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface Continuation<T, R> {
    @Throws(Exception::class)
    fun then(task: Task<T>): R
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/** The exception a failed task's result throws, wrapping the task's exception. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

class Task<T> {
    private val lock = Any()
    private var complete = false
    private var value: T? = null
    private var failure: Exception? = null
    private val pending = ArrayList<() -> Unit>()

    val isComplete: Boolean get() = synchronized(lock) { complete }
    val isSuccessful: Boolean get() = synchronized(lock) { complete && failure == null }
    val exception: Exception? get() = synchronized(lock) { failure }

    /** The result; a failed task throws its exception wrapped, an unfinished one fails. */
    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            failure?.let { throw RuntimeExecutionException(it) }
            value as T
        }

    fun setResult(result: T) = finish(result, null)

    fun setException(e: Exception) = finish(null, e)

    private fun finish(result: T?, e: Exception?) {
        val callbacks = synchronized(lock) {
            check(!complete) { "Task is already complete" }
            complete = true
            value = result
            failure = e
            ArrayList(pending).also { pending.clear() }
        }
        callbacks.forEach { it() }
    }

    private fun whenComplete(executor: Executor, action: () -> Unit) {
        val run = { executor.execute { action() } }
        synchronized(lock) {
            if (!complete) {
                pending.add(run)
                return
            }
        }
        run()
    }

    /** A task with what [continuation] makes of this one; an exception it throws fails that task. */
    fun <R> continueWith(executor: Executor, continuation: Continuation<T, R>): Task<R> {
        val next = Task<R>()
        whenComplete(executor) {
            try {
                next.setResult(continuation.then(this))
            } catch (e: Exception) {
                next.setException(e)
            }
        }
        return next
    }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> {
        whenComplete(executor) {
            @Suppress("UNCHECKED_CAST")
            if (failure == null) listener.onSuccess(value as T)
        }
        return this
    }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> {
        whenComplete(executor) { failure?.let { listener.onFailure(it) } }
        return this
    }

    /** addOnSuccessListener on the calling thread (the short form the chat registration calls). */
    fun a(listener: OnSuccessListener<in T>): Task<T> = addOnSuccessListener(Executor { it.run() }, listener)

    companion object {
        @JvmStatic
        fun <T> forResult(result: T): Task<T> = Task<T>().also { it.setResult(result) }

        @JvmStatic
        fun <T> forException(e: Exception): Task<T> = Task<T>().also { it.setException(e) }
    }
}
