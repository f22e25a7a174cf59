/*
 * Stand-in for Google Play services' trusted-time API (play-services-time is not on the class
 * path), under the short names the app start uses: i_2 = the client factory (d() creates the
 * client, as a task), x0_2.d() = the executor its continuation runs on. With no Play services,
 * the client answers with the device clock; nothing is contacted.
 */
package com.google.android.gms.internal.time

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class i_2(context: Context) {
    private val context: Context = context.applicationContext ?: context

    /** Creates the trusted-time client; the task is complete at once. */
    fun d(): Task<Any?> = Task.forResult(TimeClient())

    /** The trusted-time client: the current time in milliseconds since the epoch. */
    class TimeClient {
        fun computeCurrentUnixEpochMillis(): Long = System.currentTimeMillis()
    }
}

object x0_2 {
    private val direct = Executor { it.run() }

    /** Runs each command at once, on the calling thread. */
    @JvmStatic
    fun d(): Executor = direct
}
