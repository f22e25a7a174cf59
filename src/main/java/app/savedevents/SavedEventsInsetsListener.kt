package app.savedevents

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

/**
 * The saved events screen's window insets (the status bar's height goes on top of the root) and
 * its pull to refresh, which loads the saved events again.
 */
class SavedEventsInsetsListener(val fragment: SavedEventsFragment) :
    OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = bars.top)
        return insets
    }

    override fun onRefresh() {
        val viewModel = fragment.savedEventsViewModel
        viewModel.viewModelScope.launch { viewModel.loadEventsPage() }
    }
}
