/*
 * Rebuilds a list of drawable items from a snapshot of the layer state, then draws each item's
 * path at that item's own position. updateItems first hands the previous items' paths to a shared
 * pool, then filters the snapshot entries and maps them to new items. draw reads the same items
 * field, so it shows whatever the most recent updateItems produced, and nothing before the first
 * call.
 */
package app.overlay2

import androidx.compose.ui.node.E_2
import androidx.compose.ui.unit.LayoutDirection
import app.dispatch5.DispatchingAdapter
import drawing.PaintStyle
import geometry.Offsets
import metrics.DensityInfo
import transform.ItemTransform
import util.DateFormatter

class OverlayLayer : DataSource {
    @JvmField
    var items: List<RaceRankingDestination> = emptyList()

    /**
     * Always returns true. The old paths are released before the field is replaced, so no item
     * kept in the list holds a released path.
     */
    override fun updateItems(state: LayerState, defaultStyle: LayerStyle, size: Long, density: DensityInfo, layoutDirection: LayoutDirection): Boolean {
        // Hand the paths of the previous items back to the shared pool.
        for (path in items.asSequence().map(FilterDestination)) {
            DateFormatter.releasePath(PathPools.lazyPool.value, path)
        }

        val checkpointsOrder = state.source.snapshot().entries
        val filtered = checkpointsOrder.asSequence().filter(ClearRouteCoroutine)
        // Entries for which the transform returns null are dropped; toList runs the lazy sequence
        // before the field is assigned.
        this.items = filtered.mapNotNull(ItemTransform(size, defaultStyle, this, layoutDirection, density)).toList()

        return true
    }

    override fun draw(drawScope: E_2) {
        val drawTarget = drawScope.a
        drawScope.b()

        for (raceRankingDestination in this.items) {
            val drawableBounds = raceRankingDestination.bounds
            val offset = drawableBounds.topLeft()

            val x = Offsets.xOf(offset)
            val y = Offsets.yOf(offset)

            // Move to the item's position before drawing its path.
            (drawTarget.context.transform as DispatchingAdapter).translateBy(x, y)

            drawScope.d(raceRankingDestination.path, raceRankingDestination.color, PaintStyle.FILL)

            // Restore transform.
            val negX = -x
            val negY = -y
            (drawTarget.context.transform as DispatchingAdapter).translateBy(negX, negY)
        }
    }
}
