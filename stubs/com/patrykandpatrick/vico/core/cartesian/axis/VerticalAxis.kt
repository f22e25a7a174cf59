/* Stand-in for the Vico chart library (P11): a vertical axis with its labels and where they go. */
package com.patrykandpatrick.vico.core.cartesian.axis

import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.component.TextComponent

class VerticalAxis<P : AxisPosition.Vertical>(
    position: P,
    val label: TextComponent?,
    val valueFormatter: CartesianValueFormatter,
    val itemPlacer: ItemPlacer,
) : Axis<P>(position) {
    /** Which values get a label. */
    interface ItemPlacer {
        companion object {
            /** A label every [step] units (null: a step that fits). */
            @JvmStatic fun step(step: Double? = null): ItemPlacer = Step(step)
        }
    }

    class Step(val step: Double?) : ItemPlacer

    companion object
}
