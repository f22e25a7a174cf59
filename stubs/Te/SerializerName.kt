/* Stand-in name: kotlinx.serialization's KSerializer (served) under the short name app.dispatch6.ActionHolder's serializer caches hold. */
package Te

typealias a_2 = kotlinx.serialization.KSerializer<Any?>
