/*
 * Stand-in names: Firebase's executor internals (Firebase is NOT on the class path) under the short
 * names androidx.camera.core.I_2 (kinds 8, 9) uses: a_2 = a thread factory's settings (c = thread
 * priority, d = StrictMode policy or null), i_2 = a future that a scheduled callable completes
 * (k = with its value, l = with its exception).
 */
package com.google.firebase.concurrent

import android.os.StrictMode
import java.util.concurrent.CompletableFuture

class a_2(@JvmField val c: Int, @JvmField val d: StrictMode.ThreadPolicy?)

class i_2 {
    @JvmField
    val future: CompletableFuture<Any?> = CompletableFuture()

    fun k(value: Any?): Boolean = future.complete(value)

    fun l(exception: Throwable): Boolean = future.completeExceptionally(exception)
}
