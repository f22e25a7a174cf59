/*
 * Inflates the timeline layout and turns its root into one object that holds its views, so the
 * screen reaches each view through a field or getter instead of doing lookups of its own.
 * Inflation goes through inflate, which hands the new root to bind. bind passes it to a separate
 * binder object, which calls the constructor, and the constructor then looks up two more views
 * under the root itself. A missing view ends binding with a NullPointerException naming the id's
 * resource name, so a layout that drops one of these ids fails when it is bound rather than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.timeline.FragmentTimelineBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * View binding of fragment_timeline: the pull-to-refresh root around the collapsing header (event
 * switch with its arrow, top section, header and following lists, live tracking banner) and the
 * timeline list with its scroll-to-top card. FragmentTimelineBinder does the lookups of bind().
 * The timeline's classes name some views differently (recyclerView for timelineRecycler,
 * collapsingToolbar for toolbarLayout, headerContent for headerContainer, composeView for
 * timelineTopSection, switchEventArrow for arrow, liveTrackingButton for liveTrackingBanner); the
 * getters below hand out the same views.
 */
public final class FragmentTimelineBinding implements ViewBinding {
    public final EventSwipeRefreshLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageView arrow;
    public final FrameLayout content;
    public final CoordinatorLayout coordinator;
    public final View divider;
    public final RecyclerView followingRecycler;
    public final LinearLayout headerContainer;
    public final RecyclerView headerRecycler;
    public final CardView scrollToTopButton;
    public final EventSwipeRefreshLayout swipeRefresh;
    public final RecyclerView timelineRecycler;
    public final ComposeView timelineTopSection;
    public final CollapsingToolbarLayout toolbarLayout;
    public final View eventSwitchButton;
    public final View liveTrackingBanner;

    public FragmentTimelineBinding(EventSwipeRefreshLayout rootView, AppBarLayout appBarLayout, ImageView arrow,
            FrameLayout content, CoordinatorLayout coordinator, View divider, RecyclerView followingRecycler,
            LinearLayout headerContainer, RecyclerView headerRecycler, CardView scrollToTopButton,
            EventSwipeRefreshLayout swipeRefresh, RecyclerView timelineRecycler, ComposeView timelineTopSection,
            CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.arrow = arrow;
        this.content = content;
        this.coordinator = coordinator;
        this.divider = divider;
        this.followingRecycler = followingRecycler;
        this.headerContainer = headerContainer;
        this.headerRecycler = headerRecycler;
        this.scrollToTopButton = scrollToTopButton;
        this.swipeRefresh = swipeRefresh;
        this.timelineRecycler = timelineRecycler;
        this.timelineTopSection = timelineTopSection;
        this.toolbarLayout = toolbarLayout;
        // These two views are not passed in but found here under rootView. Every construction,
        // whoever calls it, therefore requires both ids in the layout, and throws before the
        // object exists if either is absent.
        this.eventSwitchButton = required(rootView, R.id.eventSwitchButton);
        this.liveTrackingBanner = required(rootView, R.id.liveTrackingBanner);
    }

    @Override
    public EventSwipeRefreshLayout getRoot() {
        return rootView;
    }

    public RecyclerView getRecyclerView() {
        return timelineRecycler;
    }

    public RecyclerView getHeaderRecyclerView() {
        return headerRecycler;
    }

    /**
     * Hands out the same timeline list as getRecyclerView, so callers using either name act on one
     * view.
     */
    public RecyclerView getUpdatesRecyclerView() {
        return timelineRecycler;
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return toolbarLayout;
    }

    public LinearLayout getHeaderContent() {
        return headerContainer;
    }

    public ComposeView getComposeView() {
        return timelineTopSection;
    }

    public ImageView getSwitchEventArrow() {
        return arrow;
    }

    public View getLiveTrackingButton() {
        return liveTrackingBanner;
    }

    /**
     * All lookups except eventSwitchButton and liveTrackingBanner happen in the binder, which
     * builds the result through the public constructor.
     */
    public static FragmentTimelineBinding bind(View rootView) {
        return FragmentTimelineBinder.INSTANCE.invoke(rootView);
    }

    public static FragmentTimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent only for its layout params and is never attached
        // by the inflater, so the returned view is always the layout's own root. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's children rather than the root itself, so
     * an id that only the root carries is reported as missing.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
