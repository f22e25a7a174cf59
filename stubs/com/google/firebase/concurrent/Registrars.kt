/*
 * Stand-ins for Firebase's executor registrar (not on the class path): a / b / c = the background,
 * blocking and lite scheduled executors (made on first use), UiExecutor.INSTANCE = the main thread.
 */
package com.google.firebase.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class LazyExecutor(private val threads: Int) {
    private val executor: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(threads) }

    fun get(): Any = executor
}

object ExecutorsRegistrar {
    @JvmField
    val a = LazyExecutor(4)

    @JvmField
    val b = LazyExecutor(4)

    @JvmField
    val c = LazyExecutor(1)
}

enum class UiExecutor : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
