// Stand-in name for the Compose runtime's mutableStateOf (served, androidx.compose.runtime), as the
// timeline adapter creates its header/updates switches with it.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    @JvmStatic
    fun stateOf(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
