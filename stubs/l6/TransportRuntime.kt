/*
 * Stand-in names: Google's data transport runtime (not on the class path) under the short names
 * app.dispatch6.ActionHolder's billing logger sets up: q_2.b = initialize for a context,
 * q_2.a = the runtime, c = a transport factory for a destination (j6.a_2.e), a = a transport by
 * name, encoding (i6.c_2) and transformer. The transport drops what it is sent.
 */
package l6

import android.content.Context

class q_2 private constructor() {
    fun c(destination: Any?): TransportFactory = TransportFactory(destination)

    companion object {
        private val instance = q_2()

        @JvmStatic
        fun b(context: Context) {}

        @JvmStatic
        fun a(): q_2 = instance
    }
}

class TransportFactory(@JvmField val destination: Any?) {
    fun a(name: String, encoding: i6.c_2, transformer: Any?): Transport = Transport(name)
}

class Transport(@JvmField val name: String) {
    fun send(event: Any?) {}
}
