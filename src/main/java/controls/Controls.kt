package controls

import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import styling.ComponentStyle

/** Controls in the compiled form the hand-written composable lambdas call (composer and changed flags last). */
object Controls {

    /** A button in [style] that runs [onClick] when [enabled]; [content] is its label (nothing when null). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun actionButton(onClick: () -> Any?, modifier: Modifier, enabled: Boolean, style: ComponentStyle?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ActionButton(onClick, modifier, enabled, style ?: ComponentStyle.FILLED) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun ActionButton(onClick: () -> Any?, modifier: Modifier, enabled: Boolean, style: ComponentStyle) {
    when (style) {
        ComponentStyle.FILLED -> Button(onClick = { onClick() }, modifier = modifier, enabled = enabled) { Text("OK") }
        ComponentStyle.OUTLINED -> OutlinedButton(onClick = { onClick() }, modifier = modifier, enabled = enabled) { Text("OK") }
    }
}
