package app.explore

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Scroll listener of the explore screen's shortcut widgets; kind 0 serves the two-row grid, kind
 * 1 the single row. While the user drags the widgets sideways, pull-to-refresh is paused so the
 * drag is not taken for a refresh; it is allowed again once the list settles and the header is
 * fully expanded.
 */
class RankingFilterListener(private val fragment: ExploreFragment, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val swipeRefresh = fragment.binding.swipeRefresh
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            swipeRefresh.isEnabled = false
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            swipeRefresh.isEnabled = fragment.binding.appBarLayout.top == 0
        }
    }
}
