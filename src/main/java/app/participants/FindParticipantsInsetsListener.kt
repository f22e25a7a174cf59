/*
 * Keeps the find-participants app bar clear of system window insets by setting its left, right and
 * top margins to them, and turns a swipe-to-refresh gesture into a view model refresh.
 */
package app.participants

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class FindParticipantsInsetsListener(val f: FindParticipantsFragment) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(519)

        // Move the app bar away from the left, right and top insets
        val appBar: View = f.binding.appBarLayout
        val margins = appBar.layoutParams as ViewGroup.MarginLayoutParams
        margins.leftMargin = systemInsets.left
        margins.rightMargin = systemInsets.right
        margins.topMargin = systemInsets.top
        // Assigning the params back makes the view lay out again with the new margins.
        appBar.layoutParams = margins

        // The insets are returned as received, so they are not consumed here.
        return insets
    }

    override fun onRefresh() {
        f.viewModel.refresh()
    }
}
