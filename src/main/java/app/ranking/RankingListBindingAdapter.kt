/*
 * Builds the ranking list screen's view binding from an inflated root view by looking up each
 * required child by id in a fixed order and passing them all to the FragmentRankingListBinding
 * constructor. The lookups are nested, so the first missing child stops the search. The id
 * variable is updated before every lookup, so when the chain falls through it still holds the id
 * of the view that was not found, and that id becomes the exception message. The linked
 * participant child is wrapped in its own FollowItemBinding before the outer binding is built.
 */
package app.ranking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import app.databinding.FollowItemBinding
import nu.veldezo.event_core.databinding.FragmentRankingListBinding

/**
 * As an object, one shared instance implements the function type, and it keeps no state between
 * calls.
 */
private object RankingListBindingAdapter : (View) -> FragmentRankingListBinding {
    override fun invoke(p1: View): FragmentRankingListBinding {
        // id is reassigned before each findChildViewById call, so a null result leaves it pointing
        // at the missing view. For example, if appBarLayout and arrow are found but bullet is not,
        // id ends as R.id.bullet and the thrown message names that resource.
        var id = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(p1, id)
        if (appBarLayout != null) {
            id = R.id.arrow
            val arrow = ViewBindings.findChildViewById<ImageView>(p1, id)
            if (arrow != null) {
                id = R.id.bullet
                val bullet = ViewBindings.findChildViewById<View>(p1, id)
                if (bullet != null) {
                    id = R.id.dropdownArrow
                    val dropdownArrow = ViewBindings.findChildViewById<ImageView>(p1, id)
                    if (dropdownArrow != null) {
                        id = R.id.filterButton
                        val filterButton = ViewBindings.findChildViewById<EventActionButton>(p1, id)
                        if (filterButton != null) {
                            id = R.id.headerText
                            val headerText = ViewBindings.findChildViewById<TextView>(p1, id)
                            if (headerText != null) {
                                id = R.id.infoButton
                                val infoButton = ViewBindings.findChildViewById<EventActionButton>(p1, id)
                                if (infoButton != null) {
                                    id = R.id.linkedParticipant
                                    // The linked participant is fetched as a plain View because it
                                    // is not stored raw. The next line wraps it in
                                    // FollowItemBinding, and that binding is what goes into the
                                    // constructor.
                                    val linkedParticipant = ViewBindings.findChildViewById<View>(p1, id)
                                    if (linkedParticipant != null) {
                                        val binding = FollowItemBinding.bind(linkedParticipant)
                                        id = R.id.officialText
                                        val officialText = ViewBindings.findChildViewById<TextView>(p1, id)
                                        if (officialText != null) {
                                            id = R.id.raceContainer
                                            val raceContainer = ViewBindings.findChildViewById<LinearLayout>(p1, id)
                                            if (raceContainer != null) {
                                                id = R.id.raceName
                                                val raceName = ViewBindings.findChildViewById<TextView>(p1, id)
                                                if (raceName != null) {
                                                    id = R.id.rankingRecycler
                                                    val rankingRecycler = ViewBindings.findChildViewById<RecyclerView>(p1, id)
                                                    if (rankingRecycler != null) {
                                                        id = R.id.recyclerContainer
                                                        val recyclerContainer = ViewBindings.findChildViewById<FrameLayout>(p1, id)
                                                        if (recyclerContainer != null) {
                                                            id = R.id.resultsRecycler
                                                            val resultsRecycler = ViewBindings.findChildViewById<RecyclerView>(p1, id)
                                                            if (resultsRecycler != null) {
                                                                id = R.id.scrollToTopButton
                                                                val scrollToTopButton = ViewBindings.findChildViewById<CardView>(p1, id)
                                                                if (scrollToTopButton != null) {
                                                                    id = R.id.searchButton
                                                                    val searchButton = ViewBindings.findChildViewById<EventActionButton>(p1, id)
                                                                    if (searchButton != null) {
                                                                        id = R.id.swipeRefresh
                                                                        val swipeRefresh = ViewBindings.findChildViewById<EventSwipeRefreshLayout>(p1, id)
                                                                        if (swipeRefresh != null) {
                                                                            id = R.id.timingType
                                                                            val timingType = ViewBindings.findChildViewById<TextView>(p1, id)
                                                                            if (timingType != null) {
                                                                                // This is reached only when all 18 lookups returned
                                                                                // non-null views, and the arguments are positional,
                                                                                // so their order must follow the constructor's. The
                                                                                // root is cast to CoordinatorLayout, so a layout
                                                                                // with a different root type throws
                                                                                // ClassCastException here instead of the
                                                                                // missing-view error below.
                                                                                return FragmentRankingListBinding(
                                                                                    p1 as CoordinatorLayout, appBarLayout, arrow, bullet, dropdownArrow, filterButton, headerText,
                                                                                    infoButton, binding, officialText, raceContainer, raceName, rankingRecycler, recyclerContainer, resultsRecycler, scrollToTopButton,
                                                                                    searchButton, swipeRefresh, timingType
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
        // Every failed lookup falls through the closing braces to this line. getResourceName turns
        // the last-tried id into its full resource name, and it throws Resources.NotFoundException
        // itself if that id is unknown to the resources.
        val missingId = p1.resources.getResourceName(id)
        // The failure is reported as a NullPointerException carrying the resolved name, not as a
        // null return, so callers never receive a partially built binding.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
