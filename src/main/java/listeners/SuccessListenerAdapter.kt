package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task success listener, by kind. Kind 9 hands the task's result to [callback].
 */
class SuccessListenerAdapter(@JvmField val kind: Int, @JvmField val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            9 -> callback(result)
            else -> throw AssertionError(kind)
        }
    }
}
