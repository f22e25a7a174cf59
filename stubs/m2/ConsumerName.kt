/* Stand-in name: androidx.core's Consumer (served) under the short name app.dispatch6.ActionHolder's surface callbacks take. */
package m2

typealias a_2 = androidx.core.util.Consumer<Any?>
