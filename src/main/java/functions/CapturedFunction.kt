package functions

import androidx.lifecycle.LiveData
import app.sync.EventRepository

/**
 * A switch-map step that holds one captured object; [kind] picks it:
 * 19 = the event of the given id, from the captured [EventRepository].
 */
class CapturedFunction(
    val kind: Int,
    val captured: Any?,
) : (Any?) -> LiveData<Any?>? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): LiveData<Any?>? = when (kind) {
        19 -> (captured as EventRepository).observeEventById(value as Long) as LiveData<Any?>
        else -> null
    }
}
