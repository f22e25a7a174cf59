/* Stand-in name: Compose UI's materializeModifier (androidx.compose.ui, served; not visible to Kotlin callers) as an extension of the Composer, handing on to the library. */
package compose.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Composer.materializeModifier(modifier: Modifier): Modifier =
    com.google.common.reflect.ComposeCalls.materializeModifier(this, modifier)
