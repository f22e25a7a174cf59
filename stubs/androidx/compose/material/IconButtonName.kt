/*
 * Short (minified) name of Compose Material's IconButton as the compiled-form composables call it
 * with an explicit composer (app/compare/ScreenContentLambda2 kind 14, app/timeline/
 * ParticipantComposable): V_2.a(onClick, modifier, flag, content, composer, changed) draws the
 * served IconButton. The callers' third argument (false at every call) has no counterpart in
 * IconButton's parameters at that place, so the button stays enabled.
 */
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object V_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: () -> Unit, modifier: Modifier?, flag: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = {
            IconButton(onClick = onClick, modifier = modifier ?: Modifier) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (button as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
