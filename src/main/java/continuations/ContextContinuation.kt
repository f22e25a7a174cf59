package continuations

import android.content.Context
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * A task continuation that has a context at hand, by kind. Kind 0 = the app start's trusted-time
 * step: the created client is handed on as the task's result (a failed task fails on).
 */
class ContextContinuation(@JvmField val context: Context, @JvmField val kind: Byte) : Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? = when (kind.toInt()) {
        0 -> task.result
        else -> throw AssertionError(kind)
    }
}
