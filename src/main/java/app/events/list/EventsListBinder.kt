/*
 * Binds the events list layout: bind looks up six required children in a fixed order, stops at the
 * first one missing, and wraps four of them with the root in an EventsListBinding.
 */
package app.events.list

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.EventsListBinding
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import viewbinding.ViewBindings

object EventsListBinder {
    /**
     * Exposes the private bind as a plain (View) -> EventsListBinding function value.
     */
    val BINDING_FUNCTION = EventsListBinder::bind as Function1<View, EventsListBinding>
    private fun bind(rootView: View): EventsListBinding {
        // missingId is set before each lookup so the throw names the first child not found. For
        // example, with no swipeRefresh the message names R.id.swipeRefresh.
        var missingId = R.id.filterPresets
        val filterPresets: RecyclerView? = ViewBindings.findChildViewById(R.id.filterPresets, rootView) as RecyclerView?
        if (filterPresets != null) {
            missingId = R.id.recycler
            val recycler: Recycler? = null
            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(R.id.recycler, rootView) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.snackbar_anchor
                // The snackbar anchor and the toolbar must be present, but neither is passed into
                // the binding.
                val snackbarAnchor: CoordinatorLayout? = ViewBindings.findChildViewById(R.id.snackbar_anchor, rootView) as CoordinatorLayout?
                if (snackbarAnchor != null) {
                    missingId = R.id.swipeRefresh
                    val swipeRefresh: EventSwipeRefreshLayout? = ViewBindings.findChildViewById(R.id.swipeRefresh, rootView) as EventSwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        missingId = R.id.toolbar
                        val toolbar: CardView? = ViewBindings.findChildViewById(R.id.toolbar, rootView) as CardView?
                        if (toolbar != null) {
                            missingId = R.id.toolbarContent
                            val toolbarContent: LinearLayout? = ViewBindings.findChildViewById(R.id.toolbarContent, rootView) as LinearLayout?
                            if (toolbarContent != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return EventsListBinding(rootView as ConstraintLayout, filterPresets, recyclerView, swipeRefresh, toolbarContent)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }
}
