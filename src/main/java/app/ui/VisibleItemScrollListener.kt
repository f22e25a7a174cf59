/*
 * Reports edge items as the list scrolls. It narrows the U0..V0 range to positions that isVisible
 * accepts, reports the last one when scrolling forward and the first one when scrolling back. The
 * refs keep state between calls, so a position is reported only when it changes.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class VisibleItemScrollListener(
    private val recyclerHelper: VisibleItemHelper,
    private val callback: (Int) -> Unit,
    private val previousVisibleItem: Ref.IntRef,
    private val previousFirstVisibleItem: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItem = recyclerHelper.layoutManager.U0()
        val lastVisibleItem = recyclerHelper.layoutManager.V0()
        // A negative value from either call skips the whole check.
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
            val firstVisible = (firstVisibleItem..lastVisibleItem).firstOrNull {
                recyclerHelper.isVisible(it)
            }

            val lastVisible = (lastVisibleItem downTo firstVisibleItem).firstOrNull {
                recyclerHelper.isVisible(it)
            }

            // The ref updates even when the scroll direction does not match. Example: last 7,
            // previous 6: dy 12 reports 7, but dy -12 reports nothing. Both set the ref to 7.
            if (lastVisible != null && lastVisible != previousVisibleItem.element) {
                if (dy > 0 || dx > 0) {
                    callback(lastVisible)
                }
                previousVisibleItem.element = lastVisible
            }

            // Mirrors the block above for leftward or upward scrolls, so each direction reports
            // only its leading edge.
            if (firstVisible != null && firstVisible != previousFirstVisibleItem.element) {
                if (dy < 0 || dx < 0) {
                    callback(firstVisible)
                }
                previousFirstVisibleItem.element = firstVisible
            }
        }
    }
}
