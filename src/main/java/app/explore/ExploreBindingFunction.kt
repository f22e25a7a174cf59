/*
 * Builds the Explore screen's binding from an inflated root view. It passes each required id,
 * together with the root, to e_2.i and treats a null result as a missing view. The checks are
 * nested in a fixed order, and the first missing id aborts with a NullPointerException whose
 * message names that id's resource. A layout lacking any listed id therefore fails at bind time
 * instead of later in the handlers that use these views. The root is cast to
 * EventSwipeRefreshLayout and placed into the binding along with the found children.
 */
package app.explore

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.FragmentExploreBinding
import e5.e_2
import kotlin.jvm.internal.i_2
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * The class object, the method name "bind" and the JVM signature given to i_2 all describe
 * FragmentExploreBinding.bind taking a View. The object adds only invoke, so it can be passed
 * wherever a View-to-binding function is expected.
 */
object ExploreBindingFunction : i_2(
    1,
    FragmentExploreBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentExploreBinding;",
    0
), Function1<Any?, Any?> {
    /**
     * The argument must be the inflated root View; anything else throws ClassCastException before
     * any child is checked. The result is always a FragmentExploreBinding or an exception.
     */
    override fun invoke(o: Any?): Any {
        val view = o as View
        // Each id is kept in its own local, i through i23, so the throw for a failed check can
        // pass that id to getResourceName for its message.
        val i = R.id.appBarLayout
        // Checks run in alphabetical order of the id names, from appBarLayout to widgetRecycler,
        // so when several views are absent only the first in that order is reported. The app bar
        // is later detached from the fragment by ExploreActionHandler kind 11.
        val appBarLayout = e_2.i<AppBarLayout>(i, view)
        if (appBarLayout != null) {
            val i2 = R.id.coordinator
            val coordinatorLayout = e_2.i<CoordinatorLayout>(i2, view)
            if (coordinatorLayout != null) {
                val i3 = R.id.discoverMoreHeader
                // discoverMoreHeader is shown or hidden together with the social card by
                // ExploreActionHandler kind 10, depending on whether any social links exist.
                val textView = e_2.i<TextView>(i3, view)
                if (textView != null) {
                    val i4 = R.id.favoritesButton
                    val actionButton = e_2.i<EventActionButton>(i4, view)
                    if (actionButton != null) {
                        val i5 = R.id.featuredHeader
                        // featuredHeader and featuredRecycler are toggled together by
                        // ExploreActionHandler kind 9 from the featured list's emptiness, and kind
                        // 11 clears the recycler's adapter.
                        val textView2 = e_2.i<TextView>(i5, view)
                        if (textView2 != null) {
                            val i6 = R.id.featuredRecycler
                            val featuredRecycler = e_2.i<RecyclerView>(i6, view)
                            if (featuredRecycler != null) {
                                val i7 = R.id.forecastCard
                                // forecastCard and newsletterBlock are ComposeView instances. This
                                // function only requires that they exist, and both are handed to
                                // the binding constructor below.
                                val composeView = e_2.i<ComposeView>(i7, view)
                                if (composeView != null) {
                                    val i8 = R.id.headerRecycler
                                    // headerRecycler's adapter is cleared by ExploreActionHandler
                                    // kind 11. The header itself is submitted through the
                                    // fragment's headerAdapter in kind 6.
                                    val headerRecycler = e_2.i<RecyclerView>(i8, view)
                                    if (headerRecycler != null) {
                                        val i9 = R.id.newsletterBlock
                                        val composeView2 = e_2.i<ComposeView>(i9, view)
                                        if (composeView2 != null) {
                                            val i10 = R.id.notificationContainer
                                            // notificationContainer is a FrameLayout. As with
                                            // every lookup here, a null result skips all later
                                            // checks and goes straight to its own throw.
                                            val fl = e_2.i<FrameLayout>(i10, view)
                                            if (fl != null) {
                                                val i11 = R.id.notificationsButton
                                                val actionButton2 = e_2.i<EventActionButton>(i11, view)
                                                if (actionButton2 != null) {
                                                    val i12 = R.id.raceCard
                                                    // raceCard and raceHeader belong to the upcoming
                                                    // races block, which ExploreActionHandler kind 7
                                                    // hides when the race list is empty.
                                                    val cardView = e_2.i<CardView>(i12, view)
                                                    if (cardView != null) {
                                                        val i13 = R.id.raceHeader
                                                        val textView3 = e_2.i<TextView>(i13, view)
                                                        if (textView3 != null) {
                                                            val i14 = R.id.raceRecycler
                                                            val raceRecycler = e_2.i<RecyclerView>(i14, view)
                                                            if (raceRecycler != null) {
                                                                val i15 = R.id.shortcutsHeader
                                                                // shortcutsHeader is toggled with widgetRecycler by
                                                                // ExploreActionHandler kind 8 from the shortcut
                                                                // list's emptiness.
                                                                val textView4 = e_2.i<TextView>(i15, view)
                                                                if (textView4 != null) {
                                                                    val i16 = R.id.snackbar_anchor
                                                                    // snackbar_anchor is the only id with an underscore.
                                                                    // ExploreMessageProvider kind 0 reads it as
                                                                    // binding.snackbarAnchor and passes it as the
                                                                    // anchor.
                                                                    val coordinatorLayout2 = e_2.i<CoordinatorLayout>(i16, view)
                                                                    if (coordinatorLayout2 != null) {
                                                                        val i17 = R.id.socialCardView
                                                                        // socialCardView and socialContainer are filled and
                                                                        // toggled by ExploreActionHandler kind 10, which
                                                                        // empties the container before adding one row per
                                                                        // social link.
                                                                        val cardView2 = e_2.i<CardView>(i17, view)
                                                                        if (cardView2 != null) {
                                                                            val i18 = R.id.socialContainer
                                                                            val linearLayout = e_2.i<LinearLayout>(i18, view)
                                                                            if (linearLayout != null) {
                                                                                // The root is cast rather than looked up, and only
                                                                                // after socialContainer has been found. A missing
                                                                                // earlier child is therefore reported before a root
                                                                                // of the wrong class can throw ClassCastException.
                                                                                val eventSwipeRefreshLayout = view as EventSwipeRefreshLayout
                                                                                val i19 = R.id.toolbar
                                                                                val topAppBar = e_2.i<LinearLayout>(i19, view)
                                                                                if (topAppBar != null) {
                                                                                    val i20 = R.id.toolbarContent
                                                                                    // toolbarContent gets its margins from the window
                                                                                    // insets in ExploreInsetsListener, which casts its
                                                                                    // layout params to MarginLayoutParams.
                                                                                    val constraintLayout = e_2.i<ConstraintLayout>(i20, view)
                                                                                    if (constraintLayout != null) {
                                                                                        val i21 = R.id.toolbarLayout
                                                                                        val collapsingToolbarLayout = e_2.i<CollapsingToolbarLayout>(i21, view)
                                                                                        if (collapsingToolbarLayout != null) {
                                                                                            val i22 = R.id.unreadIndicator
                                                                                            // unreadIndicator is an ImageView whose visibility
                                                                                            // ExploreActionHandler kind 0 sets from a Boolean.
                                                                                            val unreadIndicator = e_2.i<ImageView>(i22, view)
                                                                                            if (unreadIndicator != null) {
                                                                                                val i23 = R.id.widgetRecycler
                                                                                                // widgetRecycler is the last check.
                                                                                                // ExploreActionHandler kind 8 swaps its layout
                                                                                                // manager and scroll listener whenever the shortcut
                                                                                                // list changes.
                                                                                                val widgetRecycler = e_2.i<RecyclerView>(i23, view)
                                                                                                if (widgetRecycler != null) {
                                                                                                    // Reached only when every check above passed. The
                                                                                                    // arguments follow the binding constructor's order,
                                                                                                    // not the lookup order: the root comes first and
                                                                                                    // appears again near the end.
                                                                                                    return FragmentExploreBinding(
                                                                                                        eventSwipeRefreshLayout,
                                                                                                        appBarLayout,
                                                                                                        textView,
                                                                                                        actionButton,
                                                                                                        textView2,
                                                                                                        featuredRecycler,
                                                                                                        composeView,
                                                                                                        headerRecycler,
                                                                                                        composeView2,
                                                                                                        fl,
                                                                                                        actionButton2,
                                                                                                        cardView,
                                                                                                        textView3,
                                                                                                        raceRecycler,
                                                                                                        textView4,
                                                                                                        coordinatorLayout2,
                                                                                                        cardView2,
                                                                                                        linearLayout,
                                                                                                        eventSwipeRefreshLayout,
                                                                                                        constraintLayout,
                                                                                                        unreadIndicator,
                                                                                                        widgetRecycler
                                                                                                    )
                                                                                                }
                                                                                                // Each throw sits right after the if that guards its
                                                                                                // lookup, so it runs only when that one id was
                                                                                                // missing. getResourceName turns the id into a
                                                                                                // package:type/entry name for the message.
                                                                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i23)}")
                                                                                            }
                                                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i22)}")
                                                                                        }
                                                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i21)}")
                                                                                    }
                                                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i20)}")
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i19)}")
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i18)}")
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i17)}")
                                                                    }
                                                                    // Reached when snackbar_anchor is missing. Every
                                                                    // view found before it is dropped, since nothing is
                                                                    // returned.
                                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i16)}")
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i15)}")
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i14)}")
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i13)}")
                                                    }
                                                    // Reached when raceCard is missing. The message
                                                    // names the id rather than a class, so the layout is
                                                    // the place to look.
                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i12)}")
                                                }
                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i11)}")
                                            }
                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i10)}")
                                        }
                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i9)}")
                                    }
                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i8)}")
                                }
                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i7)}")
                            }
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i6)}")
                        }
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i5)}")
                    }
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i4)}")
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i3)}")
            }
            // Reached when coordinator is missing, after only the app bar has been found.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i2)}")
        }
        // The outermost throw, for a missing appBarLayout. Because that id is checked first, no
        // other lookup runs in this case.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }
}
