/* Stand-in for the Vico chart library (P11): the usual marker, a label over the marked point. */
package com.patrykandpatrick.vico.core.cartesian.marker

import com.patrykandpatrick.vico.core.common.component.TextComponent

open class DefaultCartesianMarker(
    val label: TextComponent,
    val labelPosition: LabelPosition = LabelPosition.Top,
) : CartesianMarker {
    enum class LabelPosition { Top, AbovePoint }
}
