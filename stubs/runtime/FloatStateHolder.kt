/* Compose runtime's FloatState (floatValue) under the name app/util3/ListUtils.kt imports. */
package runtime

typealias FloatStateHolder = androidx.compose.runtime.FloatState
