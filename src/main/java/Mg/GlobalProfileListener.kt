package Mg

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/**
 * The global profile screen's listeners: the root keeps its list clear of the navigation bar
 * (the header draws under the status bar), and pulling to refresh loads the profile again.
 */
class GlobalProfileListener(private val fragment: GlobalProfileFragment) :
    OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.updatePadding(bottom = navigationBars.bottom)
        return insets
    }

    override fun onRefresh() {
        fragment.viewModel.reload()
    }
}
