/*
 * Stand-ins for the push library's background pieces (Firebase is not served) as
 * androidx/camera/core/I_2.kt runs them: BlockingTask = work whose result execute() gives;
 * IntentHandler = the handler of an incoming message intent.
 */
package messaging

import android.content.Intent

fun interface BlockingTask {
    fun execute(): Any?
}

fun interface IntentHandler {
    fun handle(intent: Intent)
}
