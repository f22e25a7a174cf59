/*
 * Routes two fragment callbacks to the NotificationsFragment it wraps. A pull-to-refresh gesture
 * asks the fragment's view model to refresh, and each insets pass pushes the content view down by
 * the top inset.
 */
package app.notifications

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.notifications.NotificationsFragment

class NotificationsInsetsListener(private val fragment: NotificationsFragment) :
    SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        fragment.viewModel.refresh()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top value is applied, and the left, right and bottom values are ignored.
        val windowInsets = insets.getInsets(519)
        val content = fragment.binding.content
        val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = windowInsets.top
        // Reassigning layoutParams requests a new layout so the margin takes effect, and the
        // insets are returned unconsumed so other listeners still receive them.
        content.layoutParams = layoutParams
        return insets
    }
}
