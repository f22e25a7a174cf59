/*
 * Binds the ranking screen's inflated layout to typed fields, so the screen can reach each view
 * without doing its own lookups. inflate builds the view tree, and bind treats the tree's root as
 * the CoordinatorLayout. The constructor then resolves every id through required, which throws at
 * once when one is absent, so any binding that is built has all its fields set. The two nested
 * holders group the header's views and the error view's views, and getRecycler and getList hand
 * out the same results list under two names.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * View binding of fragment_ranking_list: the pull-to-refresh root around the header (event title,
 * logo, search/info/filter/share/rewards icons, the race picker row) and the results sheet (its list, the "load
 * all" link, the error view) with the scroll-to-top card. The scroll listener names the results
 * list recycler.
 */
public final class FragmentRankingListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final EventSwipeRefreshLayout layoutSwipeToRefresh;
    public final TextView textViewTitle;
    public final ImageView imageViewBackgroundLogo;
    public final ImageView imageViewFilter;
    public final ImageView imageViewShare;
    public final ImageView searchButton;
    public final ImageView infoButton;
    public final ImageView imageViewRewards;
    public final View buttonRewards;
    public final RecyclerView recyclerViewHorizontal;
    public final LinearLayout layoutBottomSheet;
    public final ViewGroup layoutBottomSheetContent;
    public final RecyclerView bottomSheetRecyclerView;
    public final TextView textViewLoadAll;
    public final ErrorView layoutErrorView;
    public final CardView scrollToTopButton;
    /**
     * Built from the view with id header; the header's own children are then looked up inside that
     * view rather than across the whole screen.
     */
    public final Header header;

    /** The own athlete's summary over the results: avatar in a progress ring, name, status, distance, time. */
    public static final class Header {
        public final View root;
        public final com.github.lzyzsd.circleprogress.DonutProgress progress;
        public final nu.veldezo.event_core.components.EventProfileStateButton toggleView;
        public final TextView status;
        public final ImageView image;
        public final TextView initials;
        public final TextView name;
        public final TextView distance;
        public final TextView time;

        /**
         * Each id is searched only under the header root, so a view with the same id elsewhere on
         * the screen is never picked up here; a missing one throws from required.
         */
        public Header(View root) {
            this.root = root;
            this.progress = required(root, R.id.progress);
            this.toggleView = required(root, R.id.toggleView);
            this.status = required(root, R.id.status);
            this.image = required(root, R.id.image);
            this.initials = required(root, R.id.initials);
            this.name = required(root, R.id.name);
            this.distance = required(root, R.id.distance);
            this.time = required(root, R.id.time);
        }
    }

    /** The error view of the results sheet: its root and the retry button. */
    public static final class ErrorView {
        public final View root;
        public final Button buttonTryAgain;

        /**
         * Takes both views ready-made; nothing checks that the button sits inside root.
         */
        public ErrorView(View root, Button buttonTryAgain) {
            this.root = root;
            this.buttonTryAgain = buttonTryAgain;
        }
    }

    /**
     * Takes the root and the view to search as two arguments; bind passes the same object for
     * both, so every field is found under the root.
     */
    public FragmentRankingListBinding(CoordinatorLayout rootView, View view) {
        this.rootView = rootView;
        this.layoutSwipeToRefresh = required(view, R.id.layoutSwipeToRefresh);
        this.textViewTitle = required(view, R.id.textViewTitle);
        this.imageViewBackgroundLogo = required(view, R.id.imageViewBackgroundLogo);
        this.imageViewFilter = required(view, R.id.imageViewFilter);
        this.imageViewShare = required(view, R.id.imageViewShare);
        this.searchButton = required(view, R.id.searchButton);
        this.infoButton = required(view, R.id.infoButton);
        this.imageViewRewards = required(view, R.id.imageViewRewards);
        this.buttonRewards = required(view, R.id.buttonRewards);
        this.recyclerViewHorizontal = required(view, R.id.recyclerViewHorizontal);
        this.layoutBottomSheet = required(view, R.id.layoutBottomSheet);
        this.layoutBottomSheetContent = required(view, R.id.layoutBottomSheetContent);
        this.bottomSheetRecyclerView = required(view, R.id.bottomSheetRecyclerView);
        this.textViewLoadAll = required(view, R.id.textViewLoadAll);
        // The retry button is looked up in the whole screen view, not inside the error view, and
        // is then paired with it.
        this.layoutErrorView = new ErrorView(required(view, R.id.layoutErrorView), required(view, R.id.buttonTryAgain));
        this.scrollToTopButton = required(view, R.id.scrollToTopButton);
        // The Header constructor throws if any of its eight children is missing, so a half-filled
        // header is never stored.
        this.header = new Header(required(view, R.id.header));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The results list under the name the scroll-to-top listener uses. */
    public RecyclerView getRecycler() {
        return bottomSheetRecyclerView;
    }

    /** The results list under the name the click switch (RankingClickListener) uses. */
    public RecyclerView getList() {
        return bottomSheetRecyclerView;
    }

    public static FragmentRankingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent, and
        // the adding is left to the next step; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRankingListBinding bind(View view) {
        // The cast throws ClassCastException when the layout's root is not a CoordinatorLayout.
        return new FragmentRankingListBinding((CoordinatorLayout) view, view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        // findChildViewById searches the root's children and their descendants. The cast to T is
        // unchecked, so a view of the wrong type fails with ClassCastException only where the
        // result is assigned to a typed field.
        T view = (T) ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the id's resource name; for a missing header it ends in
            // id/header.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
