/*
 * Gives the explore screen typed access to the views of fragment_explore. inflate creates the tree
 * unattached and hands its root to bind. bind looks up each required view by id and calls the
 * constructor only when the whole chain of lookups has succeeded. The coordinator, toolbar and
 * collapsing toolbar layout must be present, but no field keeps them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * View binding of fragment_explore: the explore screen's header, toolbar buttons, weather and
 * newsletter cards, race, shortcut, featured and social lists. The root is the pull-to-refresh
 * layout, held both as the root and as swipeRefresh. bind checks the views in the order
 * ExploreBindingFunction does and names the first one missing.
 */
public final class FragmentExploreBinding implements ViewBinding {
    /**
     * The root is private, so callers reach it through getRoot or through swipeRefresh, which bind
     * fills with the same object.
     */
    private final EventSwipeRefreshLayout rootView;
    public final AppBarLayout appBarLayout;
    public final TextView discoverMoreHeader;
    public final EventActionButton favoritesButton;
    public final TextView featuredHeader;
    public final RecyclerView featuredRecycler;
    public final ComposeView forecastCard;
    public final RecyclerView headerRecycler;
    public final ComposeView newsletterBlock;
    public final FrameLayout notificationContainer;
    public final EventActionButton notificationsButton;
    public final CardView raceCard;
    public final TextView raceHeader;
    public final RecyclerView raceRecycler;
    public final TextView shortcutsHeader;
    public final CoordinatorLayout snackbarAnchor;
    public final CardView socialCardView;
    public final LinearLayout socialContainer;
    public final EventSwipeRefreshLayout swipeRefresh;
    public final ConstraintLayout toolbarContent;
    public final ImageView unreadIndicator;
    public final RecyclerView widgetRecycler;

    /**
     * The constructor takes the views in field order, with the root first. bind passes the root
     * both first and again in the swipeRefresh position.
     */
    public FragmentExploreBinding(EventSwipeRefreshLayout rootView, AppBarLayout appBarLayout,
            TextView discoverMoreHeader, EventActionButton favoritesButton, TextView featuredHeader,
            RecyclerView featuredRecycler, ComposeView forecastCard, RecyclerView headerRecycler,
            ComposeView newsletterBlock, FrameLayout notificationContainer,
            EventActionButton notificationsButton, CardView raceCard, TextView raceHeader,
            RecyclerView raceRecycler, TextView shortcutsHeader, CoordinatorLayout snackbarAnchor,
            CardView socialCardView, LinearLayout socialContainer, EventSwipeRefreshLayout swipeRefresh,
            ConstraintLayout toolbarContent, ImageView unreadIndicator, RecyclerView widgetRecycler) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.discoverMoreHeader = discoverMoreHeader;
        this.favoritesButton = favoritesButton;
        this.featuredHeader = featuredHeader;
        this.featuredRecycler = featuredRecycler;
        this.forecastCard = forecastCard;
        this.headerRecycler = headerRecycler;
        this.newsletterBlock = newsletterBlock;
        this.notificationContainer = notificationContainer;
        this.notificationsButton = notificationsButton;
        this.raceCard = raceCard;
        this.raceHeader = raceHeader;
        this.raceRecycler = raceRecycler;
        this.shortcutsHeader = shortcutsHeader;
        this.snackbarAnchor = snackbarAnchor;
        this.socialCardView = socialCardView;
        this.socialContainer = socialContainer;
        this.swipeRefresh = swipeRefresh;
        this.toolbarContent = toolbarContent;
        this.unreadIndicator = unreadIndicator;
        this.widgetRecycler = widgetRecycler;
    }

    @Override
    public EventSwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentExploreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the explore layout's own root. With true it
        // would return the parent, and bind's cast to the swipe refresh layout would fail.
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        // Attaching is done by hand so that the binding still wraps the layout's root rather than
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExploreBinding bind(View view) {
        // id holds the id of the most recent lookup. When a lookup fails, the exception at the end
        // names that view.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        // The coordinator only has to exist; no field keeps it. If appBarLayout is missing, &&
        // stops before this assignment, so id still names appBarLayout.
        if (appBarLayout != null && ViewBindings.findChildViewById(view, id = R.id.coordinator) != null) {
            TextView discoverMoreHeader = ViewBindings.findChildViewById(view, id = R.id.discoverMoreHeader);
            if (discoverMoreHeader != null) {
                EventActionButton favoritesButton = ViewBindings.findChildViewById(view, id = R.id.favoritesButton);
                // From here on, each lookup runs only when the one before it found its view. Once
                // one is null, the rest short-circuit to null without changing id. For example,
                // with no raceCard in the layout, raceCard is null and id stays R.id.raceCard
                // through every later line, so the exception names raceCard.
                TextView featuredHeader = favoritesButton == null ? null : ViewBindings.findChildViewById(view, id = R.id.featuredHeader);
                RecyclerView featuredRecycler = featuredHeader == null ? null : ViewBindings.findChildViewById(view, id = R.id.featuredRecycler);
                ComposeView forecastCard = featuredRecycler == null ? null : ViewBindings.findChildViewById(view, id = R.id.forecastCard);
                RecyclerView headerRecycler = forecastCard == null ? null : ViewBindings.findChildViewById(view, id = R.id.headerRecycler);
                ComposeView newsletterBlock = headerRecycler == null ? null : ViewBindings.findChildViewById(view, id = R.id.newsletterBlock);
                FrameLayout notificationContainer = newsletterBlock == null ? null : ViewBindings.findChildViewById(view, id = R.id.notificationContainer);
                EventActionButton notificationsButton = notificationContainer == null ? null : ViewBindings.findChildViewById(view, id = R.id.notificationsButton);
                CardView raceCard = notificationsButton == null ? null : ViewBindings.findChildViewById(view, id = R.id.raceCard);
                TextView raceHeader = raceCard == null ? null : ViewBindings.findChildViewById(view, id = R.id.raceHeader);
                RecyclerView raceRecycler = raceHeader == null ? null : ViewBindings.findChildViewById(view, id = R.id.raceRecycler);
                TextView shortcutsHeader = raceRecycler == null ? null : ViewBindings.findChildViewById(view, id = R.id.shortcutsHeader);
                CoordinatorLayout snackbarAnchor = shortcutsHeader == null ? null : ViewBindings.findChildViewById(view, id = R.id.snackbar_anchor);
                CardView socialCardView = snackbarAnchor == null ? null : ViewBindings.findChildViewById(view, id = R.id.socialCardView);
                LinearLayout socialContainer = socialCardView == null ? null : ViewBindings.findChildViewById(view, id = R.id.socialContainer);
                // The toolbar, like toolbarLayout below, is only checked for presence and then
                // dropped.
                LinearLayout toolbar = socialContainer == null ? null : ViewBindings.findChildViewById(view, id = R.id.toolbar);
                ConstraintLayout toolbarContent = toolbar == null ? null : ViewBindings.findChildViewById(view, id = R.id.toolbarContent);
                CollapsingToolbarLayout toolbarLayout = toolbarContent == null ? null : ViewBindings.findChildViewById(view, id = R.id.toolbarLayout);
                ImageView unreadIndicator = toolbarLayout == null ? null : ViewBindings.findChildViewById(view, id = R.id.unreadIndicator);
                RecyclerView widgetRecycler = unreadIndicator == null ? null : ViewBindings.findChildViewById(view, id = R.id.widgetRecycler);
                // widgetRecycler is non-null only when every lookup before it succeeded, so this
                // one test covers the whole chain.
                if (widgetRecycler != null) {
                    // The view given to bind is taken as the root itself. It must therefore be the
                    // EventSwipeRefreshLayout at the top of fragment_explore, or this cast throws
                    // ClassCastException.
                    EventSwipeRefreshLayout swipeRefresh = (EventSwipeRefreshLayout) view;
                    // The same swipe refresh layout is passed as rootView and as swipeRefresh.
                    return new FragmentExploreBinding(swipeRefresh, appBarLayout, discoverMoreHeader, favoritesButton,
                            featuredHeader, featuredRecycler, forecastCard, headerRecycler, newsletterBlock,
                            notificationContainer, notificationsButton, raceCard, raceHeader, raceRecycler,
                            shortcutsHeader, snackbarAnchor, socialCardView, socialContainer, swipeRefresh,
                            toolbarContent, unreadIndicator, widgetRecycler);
                }
            }
        }
        // This is reached when any required view is missing. getResourceName turns the numeric id
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
