/*
 * Stand-in names (P9): Compose runtime state under the names the merged chat lambda uses:
 * ValueState = State, MutableValueState = MutableState (the served Compose runtime's own types).
 */
package runtime

typealias ValueState = androidx.compose.runtime.State<Any?>
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
