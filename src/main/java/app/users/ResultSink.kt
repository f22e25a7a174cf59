package app.users

import results.ErrorResult
import androidx.lifecycle.Y_2
import app.model.User2

// Pushes a loaded result into the target LiveData; an error yields an empty list.
class ResultSink(val target: Y_2<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 posts the loaded list as it is.
                target.k(result as List<*>)
            }

            1 -> {
                // The cast makes a result of the wrong type fail here instead of being posted as
                // empty.
                result as ErrorResult
                target.k(emptyList<User2>());
            }

            else -> {
                // Kind 2 sets the map directly with i, not the k used for lists.
                target.i(result as Map<*, *>)
            }
        }
    }
}
