/*
 * Builds a FragmentEventsOverviewBinding from an already inflated events overview layout by
 * finding each child view by id. Every lookup is required: a missing id throws a
 * NullPointerException naming the resource, so a layout change fails at bind time rather than on
 * first use. Some views, such as the content frame, coordinator, search icon and toolbar layout,
 * are only checked for presence and are not passed to the binding. The root view itself must be an
 * EventSwipeRefreshLayout.
 */
package events.overview

import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentEventsOverviewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object OverviewBinder : (View) -> FragmentEventsOverviewBinding {
    override fun invoke(p1: View): FragmentEventsOverviewBinding {
        // Each lookup searches p1 and its whole subtree. The elvis branch never falls through
        // because the helper's return type is Nothing.
        val id = R.id.appBarLayout
        val appBarLayout =
            p1.findViewById<AppBarLayout>(id) ?: throwMissingViewException(p1, id)
        val id2 = R.id.competitiveTiming
        val stubCompetitiveTiming =
            p1.findViewById<ViewStub>(id2) ?: throwMissingViewException(p1, id2)
        // This id comes from another library's R class, but the search still runs on the same root
        // view.
        p1.findViewById<FrameLayout>(com.davemorrissey.labs.subscaleview.R.id.content)
            ?: throwMissingViewException(p1, com.davemorrissey.labs.subscaleview.R.id.content)
        val id3 = R.id.coordinator
        p1.findViewById<CoordinatorLayout>(id3) ?: throwMissingViewException(p1, id3)
        val id4 = R.id.header
        val header =
            p1.findViewById<ConstraintLayout>(id4) ?: throwMissingViewException(p1, id4)
        val id5 = R.id.recycler
        val recycler =
            p1.findViewById<RecyclerView>(id5) ?: throwMissingViewException(p1, id5)
        val id6 = R.id.searchBar
        val searchBar = p1.findViewById<LinearLayout>(id6) ?: throwMissingViewException(p1, id6)
        val id7 = R.id.searchBarInput
        val searchBarInput = p1.findViewById<EditText>(id7) ?: throwMissingViewException(p1, id7)
        val id8 = R.id.searchIcon
        p1.findViewById<ImageView>(id8) ?: throwMissingViewException(p1, id8)
        val id9 = R.id.snackbar_anchor
        val snackbarAnchor =
            p1.findViewById<CoordinatorLayout>(id9) ?: throwMissingViewException(p1, id9)
        // A root of any other type throws ClassCastException instead of the missing-view error.
        // The same object fills both the first and the last constructor slots.
        val swipeRefresh = p1 as EventSwipeRefreshLayout
        val id11 = R.id.toolbarLayout
        p1.findViewById<CollapsingToolbarLayout>(id11)
            ?: throwMissingViewException(p1, id11)
        // Arguments are positional, so any change must follow the binding constructor's order;
        // swapping the two slots that hold swipeRefresh would still compile.
        return FragmentEventsOverviewBinding(
            swipeRefresh,
            appBarLayout,
            stubCompetitiveTiming,
            header,
            recycler,
            searchBar,
            searchBarInput,
            snackbarAnchor,
            swipeRefresh,
        )
    }

    private fun throwMissingViewException(view: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException for an id the resources don't know,
        // and that exception would then replace this message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
