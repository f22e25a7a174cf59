package app.timeline

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/**
 * Pull-to-refresh listeners of the profile screens, chosen by kind. Kind 4 is the event profile
 * (set by FragmentObserver each time the profile is shown): pulling loads the profile again, and
 * with it its events.
 */
class ProfileRefreshListener(
    private val kind: Int,
    private val fragment: Any,
    @Suppress("unused") private val profile: Any?,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            4 -> (fragment as EventProfileFragment).viewModel.reload()
        }
    }
}
