/*
 * Serves the rankings screen both as its pull-to-refresh listener and as its window-insets
 * listener. A refresh reloads the selected ranking when one is set and otherwise calls refresh,
 * and the insets become margins on the app bar.
 */
package app.ranking

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingInsetsListener(val fragment: RankingListFragment) :
    SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        val selectedRankingIdLive = viewModel.selectedRankingIdLive
        // Either load is launched in viewModelScope, so onRefresh returns at once.
        if (selectedRankingIdLive.value != null) {
            val rankingId = selectedRankingIdLive.value ?: -1L
            viewModel.viewModelScope.launch { viewModel.loadRankings(rankingId) }
            return
        }
        viewModel.viewModelScope.launch { viewModel.refresh() }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask of the system bars
        val barInsets = insets.getInsets(519)

        // Only the left, right and top insets are applied; the bottom inset is not used here.
        fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = barInsets.left
            rightMargin = barInsets.right
            topMargin = barInsets.top
        }

        // The insets are returned unchanged, not consumed.
        return insets
    }
}
