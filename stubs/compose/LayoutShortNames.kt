/*
 * Short names of Compose foundation layout (served 1.7.6) as the code's hand-written composables use
 * it: v0.r_2.a / v0.a0_2.a = the Column / Row measure policies, v0.m_2.d = the Box measure policy;
 * each hands on to the real library.
 */
package v0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object r_2 {
    /** The Column measure policy in [composer]'s composition. */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        com.google.common.reflect.ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object a0_2 {
    /** The Row measure policy in [composer]'s composition. */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        com.google.common.reflect.ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object m_2 {
    /** The Box measure policy of [alignment]. */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        com.google.common.reflect.ComposeCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}
