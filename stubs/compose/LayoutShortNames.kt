/*
 * Short names of Compose foundation layout (served 1.7.6) as the code's hand-written composables use
 * it: v0.h_2 = the Arrangements, v0.r_2.a / v0.a0_2.a = the Column / Row measure policies, v0.m_2.d
 * = the Box measure policy, v0.b0_2 = a measure policy (type alias); each hands on to the real library.
 */
package v0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias b0_2 = MeasurePolicy

object h_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Items [space] dp apart. */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Items [space] dp apart, the group placed by [alignment]. */
    @JvmStatic
    fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}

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
