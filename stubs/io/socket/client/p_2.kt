/*
 * Short name under which the chat SDK holds its socket.io connection; the real served
 * io.socket.client.Socket.
 */
package io.socket.client

typealias p_2 = Socket
