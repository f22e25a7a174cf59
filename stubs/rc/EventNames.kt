/* Stand-in name: Ktor client's monitor events (served ktor-client 3, minified here) under the short name app.callbacks.DispatchLambda (kind 9) subscribes to: g = a response received. */
package rc

object a_2 {
    @JvmField
    val g: Any = "HttpResponseReceived"
}
