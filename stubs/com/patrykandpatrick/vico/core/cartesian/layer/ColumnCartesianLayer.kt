/* Stand-in for the Vico chart library (P11): a column layer and how its columns look. */
package com.patrykandpatrick.vico.core.cartesian.layer

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

class ColumnCartesianLayer(
    val columnProvider: ColumnProvider,
    val columnCollectionSpacingDp: Float = 32f,
) {
    /** The column of each entry, and the widest one of a series (for measuring). */
    interface ColumnProvider {
        fun getColumn(entry: ColumnCartesianLayerModel.Entry, seriesIndex: Int, extraStore: ExtraStore): LineComponent

        fun getWidestSeriesColumn(seriesIndex: Int, extraStore: ExtraStore): LineComponent
    }
}
