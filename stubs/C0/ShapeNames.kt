/* Stand-in name: Compose foundation's RoundedCornerShape (served) under the short name the theme code builds it by: g_2.a = corners of [size] dp. */
package C0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmStatic
    fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
