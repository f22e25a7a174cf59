/*
 * Gives the Explore fragment two callbacks. One is an insets listener that turns three sides of
 * the reported insets into margins on the toolbar content. The other is a pull-to-refresh handler
 * that starts a sequence of view-model loads.
 */
package app.explore

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreInsetsListener(private val fragment: ExploreFragment) :
    SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // 519 is the inset type mask; the left, right and top values of the result become margins
        // below.
        val systemInsets = windowInsetsCompat.getInsets(519)
        val toolbarContent: View = this.fragment.binding.toolbarContent
        val params = toolbarContent.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is never touched; only left, right and top follow the insets.
        params.leftMargin = systemInsets.left
        params.rightMargin = systemInsets.right
        params.topMargin = systemInsets.top
        // Re-assigning layoutParams makes the view request a new layout with the changed margins;
        // editing the object alone does not.
        toolbarContent.layoutParams = params
        // The insets are returned unconsumed, so other listeners and child views still receive
        // them.
        return windowInsetsCompat
    }

    override fun onRefresh() {
        val viewModel = this.fragment.viewModel
        // The refresh runs in the view model's scope, so it is cancelled with the view model
        // rather than the fragment view. It repeats the view model's load steps.
        viewModel.viewModelScope.launch {
            viewModel.loadContacts()
            viewModel.loadHeader()
            viewModel.loadForecasts()
            viewModel.loadEvents()
            viewModel.loadRaces()
            viewModel.refreshNotifications()
            viewModel.updateShortcuts()
        }
    }
}
