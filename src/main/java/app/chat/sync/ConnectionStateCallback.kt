/*
 * Socket listener that passes true to state.connectionState.i for mode 0 and false for any other
 * mode, ignoring the event's arguments.
 */
package app.chat.sync

import io.socket.emitter.Emitter

class ConnectionStateCallback(
    private val state: ChannelState,
    private val mode: Int,
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        when (mode){
            0 -> {
                state.connectionState.i(true)
            }
            else -> {
                state.connectionState.i(false)
            }
        }
    }
}
