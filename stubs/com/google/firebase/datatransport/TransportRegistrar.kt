/* Stand-in for Firebase's data transport registrar (not on the class path): the transport factories it provides (a, b, c) — none here. */
package com.google.firebase.datatransport

object TransportRegistrar {
    @JvmStatic
    fun a(container: container.ComponentContainer): Any? = null

    @JvmStatic
    fun b(container: container.ComponentContainer): Any? = null

    @JvmStatic
    fun c(container: container.ComponentContainer): Any? = null
}
