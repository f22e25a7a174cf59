/*
 * Builds the binding for the ranking search screen from its inflated root. All seven children are
 * looked up and cast first. The root is then cast to ConstraintLayout, and each child is
 * null-checked in argument order, so the first missing one throws a NullPointerException naming
 * its resource.
 */
package app.ranking

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentSearchRankingsBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object FragmentSearchRankingsBinder {
    /**
     * A child of the wrong type throws ClassCastException at its cast, before any null check runs.
     * A root of the wrong type also throws before any missing child is reported.
     */
    fun bind(view: View): FragmentSearchRankingsBinding {
        val arrow = e_2.i(R.id.arrow, view) as ImageView?
        val back = e_2.i(R.id.back, view) as EventActionButton?
        val recycler = e_2.i(R.id.recycler, view) as RecyclerView?
        val scrollToTopButton = e_2.i(R.id.scrollToTopButton, view) as CardView?
        val searchBar = e_2.i(R.id.searchBar, view) as EditText?
        val swipeRefresh = e_2.i(R.id.swipeRefresh, view) as EventSwipeRefreshLayout?
        val toolbar = e_2.i(R.id.toolbar, view) as LinearLayout?
        return FragmentSearchRankingsBinding(
            view as ConstraintLayout,
            arrow ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.arrow)}"),
            back ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.back)}"),
            recycler ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler)}"),
            scrollToTopButton ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.scrollToTopButton)}"),
            searchBar ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.searchBar)}"),
            swipeRefresh ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.swipeRefresh)}"),
            toolbar ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
        )
    }
    /**
     * Same as bind, but as a function value for code that expects a (View) -> binding factory.
     */
    val BINDER: (View) -> FragmentSearchRankingsBinding = { bind(it) }
}
