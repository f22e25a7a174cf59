/* Stand-in name: Compose runtime's MutableState (served) under the short name app.dispatch6.ActionHolder reads (value) from K0.b_2.r. */
package K0

typealias f0_2 = androidx.compose.runtime.MutableState<Any?>
