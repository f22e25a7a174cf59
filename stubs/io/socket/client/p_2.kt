/*
 * Short name under which the chat SDK holds its socket.io connection; the real served
 * io.socket.client.Socket.
 */
package io.socket.client

typealias p_2 = Socket

// P9
/**
 * Short (minified) name of the socket task the chat SDK's background service runs:
 * kind 0 connects the socket.io connection, kind 1 disconnects it.
 */
class n_2(private val kind: Int, private val socket: Socket) : Runnable {
    override fun run() {
        if (kind == 0) socket.connect() else socket.disconnect()
    }
}
