/*
 * Turns an inflated profile view tree into a GlobalProfileBinding. It finds each required child by
 * ID under the root and casts it to its expected widget type. If a child is absent, it fails with
 * a NullPointerException that names the resource. Lookups run in a fixed order, and the first
 * missing view stops binding. Several views are fetched only to prove they exist and are not
 * passed on, so the layout must keep them. The empty-state card is checked for its own children
 * and wrapped in a TypedViewBinding before all views go to the binding constructor.
 */
package app.profile2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import app.databinding.GlobalProfileBinding
import app.databinding.TypedViewBinding
import views.ViewLookup
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * Implements a function from a root View to its binding, so the object itself can be passed
 * wherever such a function is expected.
 */
object GlobalProfileBinder : (View) -> GlobalProfileBinding {
  override fun invoke(rootView: View): GlobalProfileBinding {
    val view = rootView
    val id = com.davemorrissey.labs.subscaleview.R.id.actions
    // A view that exists but is not a FrameLayout makes the nullable cast throw
    // ClassCastException; only a null lookup result reaches the elvis and missingView.
    val actions = ViewLookup.findChildViewById(id, view) as FrameLayout?
      ?: throw missingView(view, id)
    
    val view2 = rootView
    val id2 = R.id.appBarLayout
    val appBarLayout = ViewLookup.findChildViewById(id2, view2) as AppBarLayout?
      ?: throw missingView(view2, id2)
    
    val view3 = rootView
    val id3 = R.id.avatar
    val avatar = ViewLookup.findChildViewById(id3, view3) as ImageView?
      ?: throw missingView(view3, id3)
    
    val view4 = rootView
    val id4 = R.id.avatarCard
    val avatarCard = ViewLookup.findChildViewById(id4, view4) as CardView?
      ?: throw missingView(view4, id4)
    
    val view5 = rootView
    val id5 = R.id.avatarPlaceholder
    val avatarPlaceholder = ViewLookup.findChildViewById(id5, view5) as ImageView?
      ?: throw missingView(view5, id5)
    
    val view6 = rootView
    val id6 = R.id.bottomContent
    val bottomContent = ViewLookup.findChildViewById(id6, view6) as ConstraintLayout?
      ?: throw missingView(view6, id6)
    
    val view7 = rootView
    val id7 = R.id.coordinator
    // The coordinator result is discarded: this lookup only makes binding fail if the layout lacks
    // that view.
    ViewLookup.findChildViewById(id7, view7) as CoordinatorLayout?
      ?: throw missingView(view7, id7)
    
    val view8 = rootView
    val id8 = R.id.divider2
    // No cast here, so divider2 is accepted as any kind of View.
    val divider2 = ViewLookup.findChildViewById(id8, view8)
      ?: throw missingView(view8, id8)
    
    val view9 = rootView
    val id9 = R.id.eventsEmpty
    // Kept as a plain View at first so its own subtree can be searched before it is cast to
    // CardView.
    val eventsEmptyView = ViewLookup.findChildViewById(id9, view9)
      ?: throw missingView(view9, id9)
    
    // The included empty-state layout must contain these children
    val circleBackgroundId = R.id.circleBackground
    // These searches start at eventsEmptyView rather than the root, and a missing child is
    // reported against that view's resources.
    ViewLookup.findChildViewById(circleBackgroundId, eventsEmptyView) as ImageView?
      ?: throw missingView(eventsEmptyView, circleBackgroundId)
    
    val showAllId = R.id.showAll
    ViewLookup.findChildViewById(showAllId, eventsEmptyView) as TextView?
      ?: throw missingView(eventsEmptyView, showAllId)
    
    // This cast has no null check; a non-CardView empty-state view throws ClassCastException here,
    // after its children were already verified.
    val eventsEmpty = TypedViewBinding(
      1,
      eventsEmptyView as CardView,
    )
    
    val view10 = rootView
    val id10 = R.id.eventsRecycler
    val eventsRecycler = ViewLookup.findChildViewById(id10, view10) as RecyclerView?
      ?: throw missingView(view10, id10)
    
    val view11 = rootView
    val id11 = R.id.followers
    val followers = ViewLookup.findChildViewById(id11, view11) as TextView?
      ?: throw missingView(view11, id11)
    
    val view12 = rootView
    val id12 = R.id.followersLayout
    ViewLookup.findChildViewById(id12, view12) as LinearLayout?
      ?: throw missingView(view12, id12)
    
    val view13 = rootView
    val id13 = R.id.following
    val following = ViewLookup.findChildViewById(id13, view13) as TextView?
      ?: throw missingView(view13, id13)
    
    val view14 = rootView
    val id14 = R.id.followingContainer
    val followingContainer = ViewLookup.findChildViewById(id14, view14) as LinearLayout?
      ?: throw missingView(view14, id14)
    
    val view15 = rootView
    val id15 = R.id.headerTitle
    val headerTitle = ViewLookup.findChildViewById(id15, view15) as TextView?
      ?: throw missingView(view15, id15)
    
    val view16 = rootView
    val id16 = R.id.logoutButton
    val logoutButton = ViewLookup.findChildViewById(id16, view16) as LinearLayout?
      ?: throw missingView(view16, id16)
    
    val view17 = rootView
    val id17 = R.id.moreHeader
    ViewLookup.findChildViewById(id17, view17) as TextView?
      ?: throw missingView(view17, id17)
    
    val view18 = rootView
    val id18 = R.id.recommendedHeader
    ViewLookup.findChildViewById(id18, view18) as TextView?
      ?: throw missingView(view18, id18)
    
    val view19 = rootView
    val id19 = R.id.recommendedRecycler
    ViewLookup.findChildViewById(id19, view19) as RecyclerView?
      ?: throw missingView(view19, id19)
    
    val view20 = rootView
    val id20 = R.id.recyclerContainer
    ViewLookup.findChildViewById(id20, view20) as FrameLayout?
      ?: throw missingView(view20, id20)
    
    val view21 = rootView
    val id21 = R.id.settingsButton
    val settingsButton = ViewLookup.findChildViewById(id21, view21) as LinearLayout?
      ?: throw missingView(view21, id21)
    
    // The root is cast only after all the lookups above succeed, so a root of the wrong type shows
    // up as a ClassCastException and never masks an earlier missing child.
    val rootView2 = rootView as EventSwipeRefreshLayout
    
    val view22 = rootView
    val id22 = R.id.toolbarLayout
    ViewLookup.findChildViewById(id22, view22) as CollapsingToolbarLayout?
      ?: throw missingView(view22, id22)
    
    val view23 = rootView
    val id23 = R.id.topTab
    ViewLookup.findChildViewById(id23, view23) as LinearLayout?
      ?: throw missingView(view23, id23)
    
    val view24 = rootView
    val id24 = R.id.topTabText
    ViewLookup.findChildViewById(id24, view24) as TextView?
      ?: throw missingView(view24, id24)
    
    // rootView2 fills both the first and last constructor slots, so both refer to the same
    // swipe-refresh layout.
    return GlobalProfileBinding(
      rootView2,
      actions,
      appBarLayout,
      avatar,
      avatarCard,
      avatarPlaceholder,
      bottomContent,
      divider2,
      eventsEmpty,
      eventsRecycler,
      followers,
      following,
      followingContainer,
      headerTitle,
      logoutButton,
      settingsButton,
      rootView2,
    )
  }

  /**
   * Returns the exception instead of throwing it, so each lookup can write throw missingView(...)
   * in its elvis; getResourceName itself throws Resources.NotFoundException for an ID that is not
   * a known resource.
   */
  private fun missingView(view: View, id: Int): NullPointerException {
    val resourceName = view.resources.getResourceName(id)
    return NullPointerException("Missing required view with ID: " + resourceName)
  }
}
