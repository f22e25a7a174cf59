/* The scope a chart's layers are added to, with the spacing after each (app/text/MultiActionFunction.kt kind 15). */
package chart

import chartlayers.ChartLayer

interface ChartScope {
    fun addLayer(
        layer: ChartLayer,
        spacing: Float,
    )
}
