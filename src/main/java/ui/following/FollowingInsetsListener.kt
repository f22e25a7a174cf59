/*
 * Handles two screen events for FollowingFragment. Pull-to-refresh launches refreshFollowing in
 * the view model's scope. Window insets become margins, so the header and the empty-state button
 * clear the system bars. Both read the fragment's view model or binding at the moment they are
 * called.
 */
package ui.following

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.following.FollowingFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import windowinsets.InsetsListener
import windowinsets.WindowInsetsState

class FollowingInsetsListener(val receiver: FollowingFragment) :
    InsetsListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = receiver.viewModel
        // Because the refresh runs in viewModelScope, it is tied to the view model's lifetime, not
        // the view's, and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.refreshFollowing() }
    }

    override fun onInsets(
        view: View,
        windowInsets: WindowInsetsState
    ): WindowInsetsState {
        // 519 selects the system bar insets
        val systemInsets =
            windowInsets.impl.getInsets(519)
        val header = receiver.binding.appBarLayout
        // The header takes only the left, top and right insets; the bottom inset goes to the
        // empty-state button below.
        header.updateLayoutParams<MarginLayoutParams> {
            leftMargin =
                systemInsets.left
            topMargin =
                systemInsets.top
            rightMargin =
                systemInsets.right
        }

        // Keep the empty state button above the bottom inset
        val emptyStateButton = receiver.binding.emptyStateView.button
        emptyStateButton.updateLayoutParams<MarginLayoutParams> {
            bottomMargin =
                systemInsets.bottom
        }

        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsets
    }
}
