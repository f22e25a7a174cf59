/*
 * Stand-in names: Ktor client's plugin builder internals (served ktor-client 3, but read here by
 * minified members) under the short names app.callbacks.DispatchLambda's plugin kinds use:
 * b_2 = a plugin being built (b = its config, a(hook, handler) = run the handler on a hook,
 * a = the client it is built for: a.h = its events, f = subscribe), g_2 = the common hooks.
 * Handlers are kept in order; this stand-in does not install them into a client.
 */
package mc

class PluginEvents {
    @JvmField
    val subscriptions: MutableList<Pair<Any?, Any?>> = ArrayList()

    fun f(event: Any?, handler: Any?) {
        subscriptions.add(Pair(event, handler))
    }
}

class PluginClient {
    @JvmField
    val h: PluginEvents = PluginEvents()
}

class b_2(@JvmField val b: Any?) {
    @JvmField
    val a: PluginClient = PluginClient()

    @JvmField
    val handlers: MutableList<Pair<Any?, Any?>> = ArrayList()

    fun a(hook: Any?, handler: Any?) {
        handlers.add(Pair(hook, handler))
    }
}

object g_2 {
    @JvmField val b: Any = "onRequest"
    @JvmField val c: Any = "onResponse"
    @JvmField val d: Any = "transformRequestBody"
    @JvmField val e: Any = "transformResponseBody"
}
