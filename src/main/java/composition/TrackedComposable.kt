package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The composable content of a list row's ComposeView: [block] (a compiled composable lambda taking
 * the composer and the changed flags) under the group [key], as compiled code wraps it.
 */
@Suppress("UNCHECKED_CAST")
fun TrackedComposable(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
