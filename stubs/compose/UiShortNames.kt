/*
 * Short name of Compose UI (served 1.7.6) as the code's hand-written composables use it: X0.o_2.c =
 * materializeModifier, handing on to the real library.
 */
package X0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object o_2 {
    /** [modifier] with its composed parts resolved in [composer]'s composition. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier =
        com.google.common.reflect.ComposeCalls.materializeModifier(composer, modifier)
}
