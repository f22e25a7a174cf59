/*
 * Acts as the events list's swipe-to-refresh listener, which runs the view model's refresh in the
 * view model's scope. It is also an insets listener that sets the divider's top margin from the
 * window insets.
 */
package app.events.list

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import insets.InsetsListener
import insets.WindowInsetsWrapper
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class EventsListRefreshListener(val fragment: EventsListFragment) : SwipeRefreshLayout.OnRefreshListener, InsetsListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // refresh runs in a launched coroutine, so onRefresh returns at once.
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }

    override fun onApplyInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val systemBarInsets = windowInsets.impl.getInsets(519)
        fragment.binding.divider.updateLayoutParams<MarginLayoutParams> {
            topMargin = systemBarInsets.top
        }
        // The same insets object is returned unchanged.
        return windowInsets
    }
}
