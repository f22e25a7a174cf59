/*
 * Builds a `FragmentTimetableBinding` from an inflated root view by looking up each required child
 * by id, in a fixed order, each lookup nested inside the success of the one before. Before each
 * lookup the local `id` is set to the id being looked for, so when a lookup returns null the
 * nesting is left with `id` naming that view, and the error message is built from it. Six views
 * (appBarLayout, mapLoader, timetableCard, timetableHeader, toolbarContent, toolbarLayout) are
 * only checked for presence and are not passed to the binding. Adding a view means adding one more
 * nested lookup and a constructor argument in the matching position.
 */
package app.dispatch3

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentTimetableBinding
import views.ViewFinder

// Binds the timetable layout; fails with the resource name of the first missing view.
object TimetableBindFunction : (View) -> FragmentTimetableBinding {
    /**
     * Either returns a binding holding all seventeen kept views or throws; it never returns a
     * partly filled binding.
     */
    override fun invoke(view: View): FragmentTimetableBinding {
        // `id` starts at the first lookup's id, so a missing app bar layout is the one reported.
        var id = R.id.appBarLayout
        // The app bar layout's presence is required, but the found view is not kept.
        if ((ViewFinder.findChild(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            id = R.id.back
            val back = ViewFinder.findChild(R.id.back, view) as EventActionButton?
            if (back != null) {
                // This id and the scroll view's id come from a different `R` class than the other
                // ids, so the layout must use those same constants for the lookups to succeed.
                id = com.davemorrissey.labs.subscaleview.R.id.content
                val content = ViewFinder.findChild(com.davemorrissey.labs.subscaleview.R.id.content, view) as ConstraintLayout?
                if (content != null) {
                    // The root is cast only after three lookups succeed. A root that is not a
                    // `CoordinatorLayout` throws a ClassCastException here, not the missing-view
                    // error.
                    val root = view as CoordinatorLayout
                    id = R.id.elevationHeader
                    val elevationHeader = ViewFinder.findChild(R.id.elevationHeader, view) as TextView?
                    if (elevationHeader != null) {
                        id = R.id.elevationInfo
                        val elevationInfo = ViewFinder.findChild(R.id.elevationInfo, view) as ComposeView?
                        if (elevationInfo != null) {
                            id = R.id.map
                            val map = ViewFinder.findChild(R.id.map, view) as FragmentContainerView?
                            if (map != null) {
                                id = R.id.mapCard
                                val mapCard = ViewFinder.findChild(R.id.mapCard, view) as CardView?
                                if (mapCard != null) {
                                    id = R.id.mapLoader
                                    // The loader is required but not kept; the binding holds only
                                    // the loading overlay around it.
                                    if ((ViewFinder.findChild(R.id.mapLoader, view) as ProgressBar?) != null) {
                                        id = R.id.mapLoadingOverlay
                                        val mapLoadingOverlay = ViewFinder.findChild(R.id.mapLoadingOverlay, view) as FrameLayout?
                                        if (mapLoadingOverlay != null) {
                                            id = R.id.raceDate
                                            val raceDate = ViewFinder.findChild(R.id.raceDate, view) as TextView?
                                            if (raceDate != null) {
                                                id = R.id.raceInfo
                                                val raceInfo = ViewFinder.findChild(R.id.raceInfo, view) as ComposeView?
                                                if (raceInfo != null) {
                                                    id = R.id.raceName
                                                    val raceName = ViewFinder.findChild(R.id.raceName, view) as TextView?
                                                    if (raceName != null) {
                                                        id = R.id.raceTicker
                                                        val raceTicker = ViewFinder.findChild(R.id.raceTicker, view) as ComposeView?
                                                        if (raceTicker != null) {
                                                            id = R.id.recycler
                                                            val recycler = ViewFinder.findChild(R.id.recycler, view) as RecyclerView?
                                                            if (recycler != null) {
                                                                id = com.davemorrissey.labs.subscaleview.R.id.scrollView
                                                                val scrollView = ViewFinder.findChild(com.davemorrissey.labs.subscaleview.R.id.scrollView, view) as NestedScrollView?
                                                                if (scrollView != null) {
                                                                    id = R.id.shareButton
                                                                    val shareButton = ViewFinder.findChild(R.id.shareButton, view) as EventButton?
                                                                    if (shareButton != null) {
                                                                        id = R.id.showOnMapButton
                                                                        val showOnMapButton = ViewFinder.findChild(R.id.showOnMapButton, view) as TextView?
                                                                        if (showOnMapButton != null) {
                                                                            id = R.id.timetableCard
                                                                            // The timetable card, like the header after it, is
                                                                            // checked for presence only.
                                                                            if ((ViewFinder.findChild(R.id.timetableCard, view) as CardView?) != null) {
                                                                                id = R.id.timetableHeader
                                                                                if ((ViewFinder.findChild(R.id.timetableHeader, view) as TextView?) != null) {
                                                                                    id = R.id.toolbar
                                                                                    val toolbar = ViewFinder.findChild(R.id.toolbar, view) as LinearLayout?
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.toolbarContent
                                                                                        // The toolbar content and the collapsing toolbar
                                                                                        // layout are checked but not kept, while the toolbar
                                                                                        // itself is passed in.
                                                                                        if ((ViewFinder.findChild(R.id.toolbarContent, view) as ConstraintLayout?) != null) {
                                                                                            id = R.id.toolbarLayout
                                                                                            if ((ViewFinder.findChild(R.id.toolbarLayout, view) as CollapsingToolbarLayout?) != null) {
                                                                                                // Arguments are positional and must follow the
                                                                                                // constructor's order: root first, then back through
                                                                                                // toolbar in alphabetical order, ending with
                                                                                                // `toolbar`.
                                                                                                return FragmentTimetableBinding(
                                                                                                    root,
                                                                                                    back,
                                                                                                    content,
                                                                                                    elevationHeader,
                                                                                                    elevationInfo,
                                                                                                    map,
                                                                                                    mapCard,
                                                                                                    mapLoadingOverlay,
                                                                                                    raceDate,
                                                                                                    raceInfo,
                                                                                                    raceName,
                                                                                                    raceTicker,
                                                                                                    recycler,
                                                                                                    scrollView,
                                                                                                    shareButton,
                                                                                                    showOnMapButton,
                                                                                                    toolbar
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, so `id` holds that view's id. For example,
        // with every view present except raceName, `id` is `R.id.raceName` and the message names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        // A missing view is reported as a NullPointerException carrying the full resource name
        // rather than the bare integer id.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
