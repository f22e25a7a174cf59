/*
 * Stand-in name: Compose foundation's Spacer under the short (minified) name and compiled form
 * (composer last) the hand-written layouts call: c(composer, modifier) composes Spacer(modifier)
 * (the served androidx.compose.foundation.layout.Spacer).
 */
package Z1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(composer: Composer, modifier: Modifier?) {
        val content: @Composable () -> Unit = { Spacer(modifier ?: Modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
