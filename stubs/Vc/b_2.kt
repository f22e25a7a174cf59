/*
 * Short (minified) name of the helper the chat SDK's background service hands socket work to:
 * a() runs the task on a background thread (kotlin.concurrent.thread), so connecting or
 * disconnecting the socket never blocks the main thread.
 */
package Vc

import kotlin.concurrent.thread

object b_2 {
    @JvmStatic
    fun a(task: Runnable) {
        thread(name = "close-socket", isDaemon = true) { task.run() }
    }
}
