/* Stand-in name: Compose foundation-layout's Spacer (served) under the short name hand-written composables call: c_2.c(composer, modifier). */
package Z1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier) {
        com.google.common.reflect.MaterialCalls.spacer(modifier, composer)
    }
}
