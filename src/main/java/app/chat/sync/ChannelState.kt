package app.chat.sync

import com.garvizo.close.channel.sdk.CloseChannelConfig

class ChannelState(
    val config: CloseChannelConfig,
) {
    var socket: io.socket.client.p_2? = null

    /**
     * Volatile because socket callbacks write this value from another thread.
     */
    @Volatile
    var chatOpen = false

    val connectionState = androidx.lifecycle.Y_2<Boolean>()

    /** Set when the socket announced new chat messages; the chat screen's poll then fetches at once. Volatile: set from socket callbacks. */
    @Volatile
    var hasSocketEvent = false
}
