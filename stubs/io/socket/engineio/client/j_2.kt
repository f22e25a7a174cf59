// Stand-in: j_2.B = the engine.io client's counter that numbers its heartbeat threads (served engine.io-client keeps it unnamed), as threading.ThreadFactoryImpl reads it.
package io.socket.engineio.client

import java.util.concurrent.atomic.AtomicInteger

object j_2 {
    @JvmField
    val B = AtomicInteger()
}
