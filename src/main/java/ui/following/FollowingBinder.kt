/*
 * Turns an inflated following-screen root view into a FragmentFollowingBinding by finding eight
 * child views by resource ID through ViewLookup.findById, then passing them with the root to the
 * binding's constructor. The lookups run in a fixed order and stop at the first missing view, so
 * one call reports at most one absent ID. The object is itself a function from View to binding, so
 * it can be passed wherever such a function is expected.
 */
package ui.following

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.MarkerPoiBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import views.ViewLookup

object FollowingBinder : (View) -> FragmentFollowingBinding {
    override fun invoke(p1: View): FragmentFollowingBinding {
        val id = R.id.addButton
        // Every lookup follows this pattern: a null result throws NullPointerException naming the
        // ID's resource entry, while a view of another type fails the cast with ClassCastException
        // instead.
        val addButton = ViewLookup.findById(id, p1) as EventActionButton?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id)}"
        )
        val id2 = R.id.appBarLayout
        val appBarLayout = ViewLookup.findById(id2, p1) as AppBarLayout?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id2)}"
        )
        val id3 = R.id.close
        val close = ViewLookup.findById(id3, p1) as EventActionButton?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id3)}"
        )
        val id4 = R.id.emptyStateView
        // The empty-state view is not cast to a widget type; it goes to MarkerPoiBinding.bind, so
        // the binding holds a nested binding rather than a raw view.
        val from = ViewLookup.findById(id4, p1)
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id4)}"
        )
        val emptyStateView = MarkerPoiBinding.bind(from)
        val id5 = R.id.recycler
        val recycler = ViewLookup.findById(id5, p1) as RecyclerView?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id5)}"
        )
        val id6 = R.id.scanQrActionButton
        val scanQrActionButton = ViewLookup.findById(id6, p1) as EventActionButton?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id6)}"
        )
        val id7 = R.id.scrollContainer
        val scrollContainer = ViewLookup.findById(id7, p1) as FrameLayout?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id7)}"
        )
        val id8 = R.id.swipeRefresh
        val swipeRefresh = ViewLookup.findById(id8, p1) as EventSwipeRefreshLayout?
            ?: throw NullPointerException(
            "Missing required view with ID: ${p1.resources.getResourceName(id8)}"
        )
        // The root itself must be a CoordinatorLayout or this cast throws. Arguments must follow
        // the constructor's parameter order, because several share the EventActionButton type and
        // a swap would still compile.
        return FragmentFollowingBinding(
            p1 as CoordinatorLayout,
            addButton,
            appBarLayout,
            close,
            emptyStateView,
            recycler,
            scanQrActionButton,
            scrollContainer,
            swipeRefresh
        )
    }
}
