/*
 * Handles one callback argument by stateIndex: 0 stores it in the state, 1 calls b() on it only
 * while the state holds true, 2 stores the low 32 bits of its a as an Int, and any other index
 * returns an i_2 built from the state.
 */
package app.dispatch3

import L1.i_2
import L1.k_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.E_2

class ComposeStateAction(
    private val state: MutableState<Any?>,
    private val stateIndex: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (stateIndex) {
            0 -> state.value = value
        1 -> {
            val watcher = state.value as Boolean
            if (watcher) {
                (value as E_2).b()
            }
        }
        2 -> {
            val intVal = ((value as k_2).a and 0xffffffffL).toInt()
            state.value = intVal
        }
        else -> {
            // Packs x = 0 and the negated, scaled state value as y into one long
            val past = -((state.value as Number).toInt() * 0.05f).toInt()
                // For a state of 100, past is -5, so the long is 0x00000000FFFFFFFB; the mask
                // keeps the upper 32 bits zero.
                val neg = (0L shl 32) or (past.toLong() and 4294967295L)
            return i_2(neg)
            }
        }
        // Indices 0 to 2 return Unit; only the last branch returns a value.
        return Unit
    }
}
