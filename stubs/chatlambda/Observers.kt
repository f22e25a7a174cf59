/*
 * Stand-in: the LiveData observer that the merged chat lambda (kind 3) registers: it writes
 * each value into a Compose state (observeAsState's observer).
 */
package observers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateObserver(private val kind: Int, private val state: MutableState<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        state.value = value
    }
}
