/* Stand-in name: Compose foundation's Box measure policy (maybeCachedBoxMeasurePolicy), as app/ui/content/ContentRenderer calls it. */
package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import com.google.common.reflect.ComposeCalls

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}
