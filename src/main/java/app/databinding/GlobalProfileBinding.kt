package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * View binding of the global profile screen, as app.profile2.GlobalProfileBinder builds it (the
 * root refresh layout is also held as [swipeRefresh]).
 */
class GlobalProfileBinding(
    private val rootView: EventSwipeRefreshLayout,
    val actions: FrameLayout,
    val appBarLayout: AppBarLayout,
    val avatar: ImageView,
    val avatarCard: CardView,
    val avatarPlaceholder: ImageView,
    val bottomContent: ConstraintLayout,
    val divider2: View,
    val eventsEmpty: TypedViewBinding,
    val eventsRecycler: RecyclerView,
    val followers: TextView,
    val following: TextView,
    val followingContainer: LinearLayout,
    val headerTitle: TextView,
    val logoutButton: LinearLayout,
    val settingsButton: LinearLayout,
    val swipeRefresh: EventSwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): EventSwipeRefreshLayout = rootView

    /** The list of the profile's events. */
    val recyclerView: RecyclerView get() = eventsRecycler

    /** The root refresh layout and the events list under the names the global profile screen reads them by. */
    val swipeRefreshLayout: EventSwipeRefreshLayout get() = swipeRefresh
    val eventsList: RecyclerView get() = eventsRecycler

    /** The collapsing toolbar (required by the binder, not kept): looked up under the root. */
    val toolbarLayout: com.google.android.material.appbar.CollapsingToolbarLayout
        get() = rootView.findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.toolbarLayout)!!

    /** The empty events view under the name the profile's events observer reads it by. */
    val emptyState: TypedViewBinding get() = eventsEmpty

    /** The profile buttons and the role card of the screen, looked up under the root. */
    val anonymousProfileButton: View get() = rootView.findViewById(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.anonymousProfileButton)!!
    val profileButton: View get() = rootView.findViewById(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.profileButton)!!
    val editProfileButton: View get() = rootView.findViewById(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.editProfileButton)!!
    val roleCard: RoleCard get() = RoleCard(rootView.findViewById(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.roleCard)!!)

    /** The role card's binding: its root is the card. */
    class RoleCard(val rootView: CardView)
}
