/* Stand-in name: Compose UI's materializeModifier (composed modifiers resolved in a composition), as app/ui/content/ContentRenderer calls it. */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.common.reflect.ComposeCalls

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ComposeCalls.materializeModifier(composer, modifier)
}
