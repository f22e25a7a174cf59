/*
 * Builds a FragmentProfileEventBinding from an inflated root view, which must be an
 * EventSwipeRefreshLayout. Each child is looked up by resource ID through f and cast to its
 * expected type. The lookups run in argument order, so the first missing ID in that order is the
 * one reported. The root view itself fills the slot after startNumberLayout.
 */
package app.profile2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import app.databinding.FragmentProfileEventBinding

/**
 * The actions ID comes from the subscaleview library's R class, not the app's R.
 */
object ProfileEventBinder : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? { val view = p0 as View
        // f turns a null lookup into a NullPointerException naming the ID. For example, a missing
        // avatar gives "Missing required view with ID: " followed by getResourceName(R.id.avatar).
        // A view that is found but has another type fails later, at its cast, with
        // ClassCastException.
        fun f(x: Int) = e5.e_2.i(x, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(x))
        // coordinator, moreHeader, toolbarLayout and topSpace are only required to exist, they are not kept in the binding
        return FragmentProfileEventBinding((view as EventSwipeRefreshLayout), (f(com.davemorrissey.labs.subscaleview.R.id.actions) as FrameLayout?), (f(R.id.activityHeader) as TextView?), (f(R.id.activityRecycler) as RecyclerView?), (f(R.id.appBarLayout) as AppBarLayout?), (f(R.id.arrow) as ImageView?), (f(R.id.avatar) as ImageView?), (f(R.id.avatarCard) as CardView?), (f(R.id.avatarPlaceholder) as ImageView?), (f(R.id.background) as View?), (f(R.id.bottomContent) as ConstraintLayout?), (f(R.id.connectStartNrButton) as EventProfileStateButton?).also { f(R.id.coordinator) as CoordinatorLayout? }, (f(R.id.divider1) as View?), (f(R.id.divider2) as View?), (f(R.id.followers) as TextView?), (f(R.id.followersContainer) as LinearLayout?), (f(R.id.following) as TextView?), (f(R.id.followingContainer) as LinearLayout?), (f(R.id.headerTitle) as TextView?), (f(R.id.logoutButton) as LinearLayout?).also { f(R.id.moreHeader) as TextView? }, (f(R.id.qrButton) as EventActionButton?), (f(R.id.recommendedHeader) as TextView?), (f(R.id.recommendedViewPager) as ComposeView?), (f(R.id.settingsButton) as LinearLayout?), (f(R.id.startNumber) as TextView?), (f(R.id.startNumberLayout) as LinearLayout?), view.also { f(R.id.toolbarLayout) as CollapsingToolbarLayout?; f(R.id.topSpace) as Space? }, (f(R.id.topTab) as LinearLayout?), (f(R.id.topTabText) as TextView?))
    }
}
