package tracking

import datasource.TrackingDataSource
import util.ListUtils

/**
 * Requests a flush from the last item index.
 *
 * A passing flush is only triggered if:
 * - flushing is enabled
 * - there is at least one elevation point
 */
class PendingPassingsChecker(
    private val enabled: Boolean,
    private val items: List<TrackingMapBase>,
    private val target: TrackingDataSource,
) {
    suspend fun check() {
        // When disabled, nothing is flushed, whatever the items hold.
        if (!enabled) return
        // Without any elevation item there is nothing to flush.
        if (items.none { it is ElevationItem }) return
        target.flushFrom(ListUtils.lastIndex(items))
    }
}
