/* Short name of Compose UI's LocalInspectionMode (served) as the theme code reads it: j0_2.a = the composition local (true in a layout preview). */
package t1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

object j0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
